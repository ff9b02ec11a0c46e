// Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback under its R8 name "i.b0_2"
// (h = onOpenSubMenu, a = onCloseMenu), as implemented by the merged app/paging/util/PagingHelper.
package i;

public interface b0_2 {
    boolean h(o_2 subMenu);

    void a(o_2 menu, boolean allMenusAreClosing);
}
