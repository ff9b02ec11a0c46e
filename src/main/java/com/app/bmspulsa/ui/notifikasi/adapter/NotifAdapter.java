/*
 * Lists stored notifications and hands delete taps back to the caller. As a ListAdapter it
 * receives whole lists and uses the Diff callback to find changed rows, matching them by id and
 * then comparing them with equals. Each holder shows title, body and a formatted timestamp, and
 * its delete button passes the bound entity to the onDeleteClick function, whose result is
 * ignored.
 */
package com.app.bmspulsa.ui.notifikasi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.entity.NotifEntity;

import kotlin.jvm.functions.Function1;

public final class NotifAdapter extends ListAdapter<NotifEntity, NotifAdapter.NotifViewHolder> {

    private final Function1<NotifEntity, ?> onDeleteClick;
    /**
     * One formatter is shared by every holder; with the Indonesian locale the pattern yields the
     * full day name, day, abbreviated month, year and 24-hour time.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMM yyyy HH:mm", new Locale("id", "ID"));

    public NotifAdapter(Function1<NotifEntity, ?> onDeleteClick) {
        super(Diff.INSTANCE);
        this.onDeleteClick = onDeleteClick;
    }

    public final class NotifViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvBody;
        private final TextView tvDate;
        private final ImageView btnDelete;

        public NotifViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvBody = view.findViewById(R.id.tvBody);
            tvDate = view.findViewById(R.id.tvDate);
            btnDelete = view.findViewById(R.id.btnDelete);
        }

        public final void bind(NotifEntity item) {
            tvTitle.setText(item.title);
            tvBody.setText(item.body);
            // The timestamp is taken as milliseconds since the epoch, as Date(long) expects.
            tvDate.setText(dateFormat.format(new Date(item.timestamp)));

            // The listener is replaced on every bind, so a recycled row always deletes the entity
            // it currently shows.
            btnDelete.setOnClickListener(v -> onDeleteClick.invoke(item));
        }
    }

    @Override
    public NotifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notif, parent, false);
        return new NotifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotifViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static final class Diff extends DiffUtil.ItemCallback<NotifEntity> {
        public static final Diff INSTANCE = new Diff();

    private Diff() { }

        @Override
        public boolean areItemsTheSame(NotifEntity oldItem, NotifEntity newItem) {
            // Rows are matched by the primitive id alone; DiffUtil calls areContentsTheSame only
            // for matched pairs to decide whether the row needs rebinding.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(NotifEntity oldItem, NotifEntity newItem) {
            return oldItem.equals(newItem);
        }
    }
}
