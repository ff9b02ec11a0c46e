// Stand-in for androidx.recyclerview.widget.DiffUtil.ItemCallback under the renamed name
// "callback.ItemCallback" (only ui/downline/DownlineHolder names it); an ItemCallback is a real one.
package callback;

import androidx.recyclerview.widget.DiffUtil;

public abstract class ItemCallback<T> extends DiffUtil.ItemCallback<T> {
}
