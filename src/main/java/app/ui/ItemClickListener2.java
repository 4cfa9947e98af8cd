/*
 * Forwards a list item click to a callback, passing the string form of the item the adapter holds
 * at the clicked position.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener2 implements AdapterView.OnItemClickListener {

    /**
     * Picks the switch branch; 0 and any other value take the same path.
     */
    public final int kind;
    public final Function1 onItemSelected;

    public ItemClickListener2(Function1 function1, int kind) {
        this.kind = kind;
        this.onItemSelected = function1;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0: {
                // toString throws if the adapter returns null for this position.
                String str = adapterView.getItemAtPosition(i).toString();
                this.onItemSelected.invoke(str);
                return;
            }
            default: {
                String str = adapterView.getItemAtPosition(i).toString();
                this.onItemSelected.invoke(str);
                return;
            }
        }
    }
}
