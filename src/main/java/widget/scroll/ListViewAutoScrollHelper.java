/*
 * Passes the ListView to AutoScrollHelper's constructor and also keeps it in a field typed as
 * ListView.
 */
package widget.scroll;

import android.widget.ListView;

/**
 * Auto-scrolls a ListView; install it as the list's OnTouchListener and set enabled.
 */
public class ListViewAutoScrollHelper extends AutoScrollHelper {
    public final ListView listView;

    public ListViewAutoScrollHelper(ListView target) {
        super(target);
        this.listView = target;
    }
}
