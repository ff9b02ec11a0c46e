/*
 * Sorts a transaction's purchase timestamp into separate recency buckets: today, yesterday, this
 * week, this month and the last three months. Each check parses the timestamp text. A missing or
 * unparseable value makes every check return false. The later checks first run the earlier ones
 * and return false when any of them matches, so at most one is true for an item.
 */
package com.app.bmspulsa.model;

import com.app.bmspulsa.ui.product.model.TransaksiItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateHelperKt {
   /**
    * A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe, and
    * parsing uses the device's default time zone.
    */
   private static final SimpleDateFormat newSdf() {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
   }

   /**
    * Returns null both when the field is null and when parsing throws.
    */
   private static final Date parseDate(TransaksiItem item) {
      Date date = null;
      try {
         String tanggalBeli = item.getTanggalBeli();
         if (tanggalBeli != null) {
            date = newSdf().parse(tanggalBeli);
         }
      } catch (Exception e) {
         // an unparseable date is treated as missing
      }
      return date;
   }

   public static final boolean isToday(TransaksiItem item) {
      Date date = parseDate(item);
      if (date == null) {
         return false;
      } else {
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(date);
         Calendar now = Calendar.getInstance();
         // The year must match too, or the same day number in another year would count.
         return calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
      }
   }

   public static final boolean isYesterday(TransaksiItem item) {
      Date date = parseDate(item);
      if (date == null) {
         return false;
      } else {
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(date);
         Calendar yesterday = Calendar.getInstance();
         // Subtracting a day rolls the year back too, so on 1 January the comparison targets 31
         // December of the previous year.
         yesterday.add(Calendar.DAY_OF_YEAR, -1);
         return calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
      }
   }

   public static final boolean isThisWeek(TransaksiItem item) {
      Date date = parseDate(item);
      if (date == null) {
         return false;
      } else if (!isToday(item) && !isYesterday(item)) {
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(date);
         Calendar now = Calendar.getInstance();
         // The first weekday of WEEK_OF_YEAR depends on the default locale.
         return calendar.get(Calendar.WEEK_OF_YEAR) == now.get(Calendar.WEEK_OF_YEAR) && calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR);
      } else {
         return false;
      }
   }

   public static final boolean isThisMonth(TransaksiItem item) {
      Date date = parseDate(item);
      if (date == null) {
         return false;
      } else if (!isToday(item) && !isYesterday(item) && !isThisWeek(item)) {
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(date);
         Calendar now = Calendar.getInstance();
         return calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR);
      } else {
         return false;
      }
   }

   public static final boolean isLast3Month(TransaksiItem item) {
      Date date = parseDate(item);
      if (date == null) {
         return false;
      } else if (!isToday(item) && !isYesterday(item) && !isThisWeek(item) && !isThisMonth(item)) {
         Calendar threeMonthsAgo = Calendar.getInstance();
         threeMonthsAgo.add(Calendar.MONTH, -3);
         // The cutoff keeps the current clock time, so at 10:00 on 15 May it is 10:00 on 15
         // February, and only later instants pass the strict after() test.
         return date.after(threeMonthsAgo.getTime());
      } else {
         return false;
      }
   }
}
