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

/**
 * Fixed list of 11 rows: a title at position 0, then images at odd positions and text at even
 * ones. View type numbers must agree across getItemViewType, onCreateViewHolder and
 * onBindViewHolder.
 */
public final class RulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final RowRulesImageBinding binding;

        public ImageViewHolder(RowRulesImageBinding binding2) {
            // The root is cast to ConstraintLayout; every layout inflated for these holders is
            // wrapped with a ConstraintLayout root.
            super((ConstraintLayout) binding2.root);
            this.binding = binding2;
        }

        public final Context getContext() {
            ConstraintLayout root = (ConstraintLayout) this.binding.root;
            return root.getContext();
        }
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public final RowRulesBinding binding;

        public TextViewHolder(RowRulesBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps no binding reference because the title row is never updated after inflation.
         */
        public TitleViewHolder(RowRulesBinding binding) {
            super(binding.getRoot());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // View types are 0 title, 1 image and 2 text, as returned by getItemViewType; any other
        // value throws.
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.row_rules_title, viewGroup, false);
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (materialTextView != null) {
                return new TitleViewHolder(new RowRulesBinding((ConstraintLayout) view, materialTextView, 1));
            }
            // A layout without the expected child fails at creation with the missing ID's resource
            // name, not later at binding.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        } else if (viewType == 1) {
            View view2 = layoutInflater.inflate(R.layout.row_rules_image, viewGroup, false);
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view2, R.id.image);
            if (appCompatImageView != null) {
                return new ImageViewHolder(new RowRulesImageBinding((ConstraintLayout) view2, appCompatImageView));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.image)));
        } else if (viewType == 2) {
            View view3 = layoutInflater.inflate(R.layout.row_rules_text, viewGroup, false);
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view3, R.id.text);
            if (materialTextView2 != null) {
                return new TextViewHolder(new RowRulesBinding((ConstraintLayout) view3, materialTextView2, 0));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(R.id.text)));
        } else {
            throw new IllegalStateException("unknown view type".toString());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Position 0 is tested first because 0 % 2 would otherwise make it a text row.
        if (position == 0) {
            return 0;
        }
        int remainder = position % 2;
        if (remainder != 0) {
            if (remainder == 1) {
                return 1;
            }
            // Reached only by a negative odd position, where Java's % gives -1.
            throw new IllegalStateException("unknown view type".toString());
        }
        return 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Hard-coded count: position 10 is the last row, which leaves five images and five text
        // rows after the title. Raising it needs more image branches below.
        return 11;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String str;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Title rows need no data, so only the cast is done.
        if (viewHolder.getItemViewType() == 0) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        } else if (viewHolder.getItemViewType() == 1) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            // Image rows sit at odd positions, so halving maps positions 1, 3, 5, 7, 9 to indexes
            // 0 through 4, which select rules_1 to rules_5.
            int drawableRes = position / 2;
            if (drawableRes == 0) {
                Context context2 = imageViewHolder.getContext();
                int iconResId = R.drawable.rules_1;
                Drawable drawable = ContextCompat.getDrawable(context2, iconResId);
                // The branches differ only in the drawable; each applies the same request chain
                // with no disk cache to the row's image view.
                RequestBuilder g = (RequestBuilder) Glide.with((ConstraintLayout) imageViewHolder.binding.root).asDrawable().load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate();
                Intrinsics.checkNotNullExpressionValue(g, "{\n            item.root.g…         .dontAnimate()");
                g.into((AppCompatImageView) imageViewHolder.binding.image);
            } else if (drawableRes == 1) {
                Context context3 = imageViewHolder.getContext();
                int iconResId2 = R.drawable.rules_2;
                Drawable drawable2 = ContextCompat.getDrawable(context3, iconResId2);
                RequestBuilder g2 = (RequestBuilder) Glide.with((ConstraintLayout) imageViewHolder.binding.root).asDrawable().load(drawable2).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate();
                Intrinsics.checkNotNullExpressionValue(g2, "{\n            item.root.g…         .dontAnimate()");
                g2.into((AppCompatImageView) imageViewHolder.binding.image);
            } else if (drawableRes == 2) {
                Context context4 = imageViewHolder.getContext();
                int iconResId3 = R.drawable.rules_3;
                Drawable drawable3 = ContextCompat.getDrawable(context4, iconResId3);
                RequestBuilder g3 = (RequestBuilder) Glide.with((ConstraintLayout) imageViewHolder.binding.root).asDrawable().load(drawable3).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate();
                Intrinsics.checkNotNullExpressionValue(g3, "{\n            item.root.g…         .dontAnimate()");
                g3.into((AppCompatImageView) imageViewHolder.binding.image);
            } else if (drawableRes == 3) {
                Context context5 = imageViewHolder.getContext();
                int iconResId4 = R.drawable.rules_4;
                Drawable drawable4 = ContextCompat.getDrawable(context5, iconResId4);
                RequestBuilder g4 = (RequestBuilder) Glide.with((ConstraintLayout) imageViewHolder.binding.root).asDrawable().load(drawable4).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate();
                Intrinsics.checkNotNullExpressionValue(g4, "{\n            item.root.g…         .dontAnimate()");
                g4.into((AppCompatImageView) imageViewHolder.binding.image);
            } else if (drawableRes == 4) {
                Context context6 = imageViewHolder.getContext();
                int iconResId5 = R.drawable.rules_5;
                Drawable drawable5 = ContextCompat.getDrawable(context6, iconResId5);
                RequestBuilder g5 = (RequestBuilder) Glide.with((ConstraintLayout) imageViewHolder.binding.root).asDrawable().load(drawable5).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate();
                Intrinsics.checkNotNullExpressionValue(g5, "{\n            item.root.g…         .dontAnimate()");
                g5.into((AppCompatImageView) imageViewHolder.binding.image);
            } else {
                // Only reachable if the item count grows past 11; position 11 gives index 5.
                str = Intrinsics.stringPlus("unknown position -> ", Integer.valueOf(drawableRes));
                throw new IllegalStateException(str.toString());
            }
        } else if (viewHolder.getItemViewType() == 2) {
            TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
            // Text rows sit at even positions 2 to 10, so the index here runs from 0 to 4, which
            // select parts 1 to 5.
            int positionInList = position / 2 - 1;
            if (positionInList == 0) {
                Context context7 = textViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context7, "context");
                String string = context7.getString(R.string.alias_game_rules_part_1);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.alias_game_rules_part_1)");
                textViewHolder.binding.text.setText(string);
            } else if (positionInList == 1) {
                Context context8 = textViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context8, "context");
                String string2 = context8.getString(R.string.alias_game_rules_part_2);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.alias_game_rules_part_2)");
                textViewHolder.binding.text.setText(string2);
            } else if (positionInList == 2) {
                Context context9 = textViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context9, "context");
                String string3 = context9.getString(R.string.alias_game_rules_part_3);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.alias_game_rules_part_3)");
                textViewHolder.binding.text.setText(string3);
            } else if (positionInList == 3) {
                Context context10 = textViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context10, "context");
                String string4 = context10.getString(R.string.alias_game_rules_part_4);
                Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.alias_game_rules_part_4)");
                textViewHolder.binding.text.setText(string4);
            } else {
                Context context11 = textViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context11, "context");
                String string5 = context11.getString(R.string.alias_game_rules_part_5);
                Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.alias_game_rules_part_5)");
                textViewHolder.binding.text.setText(string5);
            }
        }
    }
}
