// Stand-in for androidx.appcompat.view.menu.MenuBuilder under its R8 name "i.o_2".
package i;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class o_2 extends MenuBuilder {
    public o_2(Context context) {
        super(context);
    }
}
