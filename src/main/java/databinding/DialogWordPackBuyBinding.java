/*
 * Holds the views of the pack purchase dialog. inflate builds it by inflating the layout detached,
 * checking every required id before filling any field, and then passing the views found under the
 * root to the constructor. Callers then use the public fields directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.ralbelor.alias.R;

/**
 * Binding of dialog_word_pack_buy: a pack's picture, name, description and price, with cancel
 * and buy.
 */
public final class DialogWordPackBuyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView photo;
    public final MaterialTextView name;
    public final MaterialTextView description;
    public final MaterialTextView price;
    public final MaterialButton cancel;
    public final MaterialButton buy;

    public DialogWordPackBuyBinding(LinearLayout rootView, AppCompatImageView photo, MaterialTextView name, MaterialTextView description, MaterialTextView price, MaterialButton cancel, MaterialButton buy) {
        this.rootView = rootView;
        this.photo = photo;
        this.name = name;
        this.description = description;
        this.price = price;
        this.cancel = cancel;
        this.buy = buy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller must attach
     * getRoot itself.
     */
    public static DialogWordPackBuyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_word_pack_buy, parent, false);
        // Ids are checked in this order; the first absent one throws NullPointerException naming
        // its resource, so no half-built binding is returned.
        int[] ids = {R.id.photo, R.id.name, R.id.description, R.id.price, R.id.cancel, R.id.buy};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The cast requires the layout's top view to be a LinearLayout; every view is looked up a
        // second time here.
        return new DialogWordPackBuyBinding((LinearLayout) view, view.findViewById(R.id.photo), view.findViewById(R.id.name), view.findViewById(R.id.description), view.findViewById(R.id.price), view.findViewById(R.id.cancel), view.findViewById(R.id.buy));
    }
}
