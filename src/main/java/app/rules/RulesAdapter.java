/*
 * Feeds a RecyclerView a fixed rules page of eleven rows built only from resources: a title at
 * position 0, then image and text rows in turn, with images at odd positions and text at even
 * ones. getItemViewType derives the row type from the position alone. onCreateViewHolder inflates
 * the layout for that type and wraps its binding in a holder. onBindViewHolder uses the holder's
 * type to pick a branch and the position to pick one of five drawables or five strings. The
 * adapter keeps no state, so getItemCount and the position arithmetic must be changed together.
 */
package app.rules;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textview.MaterialTextView;

import androidx.core.content.ContextCompat;

import databinding.RowRulesBinding;
import databinding.RowRulesImageBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import ru.ralbelor.alias.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class RulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keeps the image row's binding so onBindViewHolder can reach the image view and start the
     * Glide request from the row's root view.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final RowRulesImageBinding binding;

        public ImageViewHolder(RowRulesImageBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Uses the root view's context, which onBindViewHolder needs to load a drawable resource
         * before handing it to Glide.
         */
        public final Context getContext() {
            ConstraintLayout root = this.binding.root;
            return root.getContext();
        }
    }

    /**
     * Keeps the text row's binding so onBindViewHolder can set the row's text view.
     */
    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public final RowRulesBinding binding;

        public TextViewHolder(RowRulesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps no binding, because onBindViewHolder does nothing with a title row beyond the cast, so
     * the row shows what its layout inflates with.
     */
    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(RowRulesBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * The viewType codes must match getItemViewType: 0 is the title, 1 an image and 2 text. Rows
     * are inflated with attachToRoot false because RecyclerView attaches them itself. A layout
     * that lacks its required child throws NullPointerException naming that id, and any other
     * viewType throws IllegalStateException.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.row_rules_title, parent, false);
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                return new TitleViewHolder(new RowRulesBinding((ConstraintLayout) view, title, 1));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.row_rules_image, parent, false);
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                return new ImageViewHolder(new RowRulesImageBinding((ConstraintLayout) view, image));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.row_rules_text, parent, false);
            MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text);
            if (text != null) {
                return new TextViewHolder(new RowRulesBinding((ConstraintLayout) view, text, 0));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text)));
        } else {
            throw new IllegalStateException("unknown view type");
        }
    }

    /**
     * Position 0 gives 0 (title), an odd position such as 5 gives 1 (image), and an even position
     * such as 6 gives 2 (text). A negative position gives a parity of -1 and throws.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        int parity = position % 2;
        if (parity != 0) {
            if (parity == 1) {
                return 1;
            }
            throw new IllegalStateException("unknown view type");
        }
        return 2;
    }

    /**
     * Eleven rows are one title, five images and five text parts, matching the five drawables and
     * five strings that onBindViewHolder can show.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return 11;
    }

    /**
     * Branches on the holder's own view type, so the cast in each branch matches the holder that
     * onCreateViewHolder built; the position only chooses the content.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String message;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder.getItemViewType() == 0) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        } else if (holder.getItemViewType() == 1) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Image rows sit at odd positions 1 to 9, and integer division maps them to 0 to 4;
            // for example, position 7 gives 3 and loads rules_4.
            int imageIndex = position / 2;
            if (imageIndex == 0) {
                Context context = imageViewHolder.getContext();
                int imageResId = R.drawable.rules_1;
                Drawable drawable = ContextCompat.getDrawable(context, imageResId);
                // The branches differ only in the drawable; each applies the same request chain
                // with no disk cache to the row's image view.
                RequestBuilder request = Glide.with(imageViewHolder.binding.root).asDrawable().load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate();
                Intrinsics.checkNotNullExpressionValue(request, "{\n            item.root.g…         .dontAnimate()");
                // Glide's into replaces any earlier request on the same view, so a recycled holder
                // shows the new image and not the previous one.
                request.into(imageViewHolder.binding.image);
            } else if (imageIndex == 1) {
                Context context = imageViewHolder.getContext();
                int imageResId = R.drawable.rules_2;
                Drawable drawable = ContextCompat.getDrawable(context, imageResId);
                RequestBuilder request = Glide.with(imageViewHolder.binding.root).asDrawable().load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate();
                Intrinsics.checkNotNullExpressionValue(request, "{\n            item.root.g…         .dontAnimate()");
                request.into(imageViewHolder.binding.image);
            } else if (imageIndex == 2) {
                Context context = imageViewHolder.getContext();
                int imageResId = R.drawable.rules_3;
                Drawable drawable = ContextCompat.getDrawable(context, imageResId);
                RequestBuilder request = Glide.with(imageViewHolder.binding.root).asDrawable().load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate();
                Intrinsics.checkNotNullExpressionValue(request, "{\n            item.root.g…         .dontAnimate()");
                request.into(imageViewHolder.binding.image);
            } else if (imageIndex == 3) {
                Context context = imageViewHolder.getContext();
                int imageResId = R.drawable.rules_4;
                Drawable drawable = ContextCompat.getDrawable(context, imageResId);
                RequestBuilder request = Glide.with(imageViewHolder.binding.root).asDrawable().load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate();
                Intrinsics.checkNotNullExpressionValue(request, "{\n            item.root.g…         .dontAnimate()");
                request.into(imageViewHolder.binding.image);
            } else if (imageIndex == 4) {
                Context context = imageViewHolder.getContext();
                int imageResId = R.drawable.rules_5;
                Drawable drawable = ContextCompat.getDrawable(context, imageResId);
                RequestBuilder request = Glide.with(imageViewHolder.binding.root).asDrawable().load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate();
                Intrinsics.checkNotNullExpressionValue(request, "{\n            item.root.g…         .dontAnimate()");
                request.into(imageViewHolder.binding.image);
            } else {
                // An image index past 4 throws here; for example, position 11 gives 5.
                message = Intrinsics.stringPlus("unknown position -> ", Integer.valueOf(imageIndex));
                throw new IllegalStateException(message);
            }
        } else if (holder.getItemViewType() == 2) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Text rows sit at even positions 2 to 10, so the index here runs from 0 to 4, which
            // select parts 1 to 5.
            int textIndex = position / 2 - 1;
            if (textIndex == 0) {
                // The context comes from the row's root view; the null check stops the binding
                // before getString is called on a missing context.
                Context context = textViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String text = context.getString(R.string.alias_game_rules_part_1);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.alias_game_rules_part_1)");
                textViewHolder.binding.text.setText(text);
            } else if (textIndex == 1) {
                Context context = textViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String text = context.getString(R.string.alias_game_rules_part_2);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.alias_game_rules_part_2)");
                textViewHolder.binding.text.setText(text);
            } else if (textIndex == 2) {
                Context context = textViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String text = context.getString(R.string.alias_game_rules_part_3);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.alias_game_rules_part_3)");
                textViewHolder.binding.text.setText(text);
            } else if (textIndex == 3) {
                Context context = textViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String text = context.getString(R.string.alias_game_rules_part_4);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.alias_game_rules_part_4)");
                textViewHolder.binding.text.setText(text);
            } else {
                Context context = textViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String text = context.getString(R.string.alias_game_rules_part_5);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.alias_game_rules_part_5)");
                textViewHolder.binding.text.setText(text);
            }
        }
    }
}
