/*
 * Shows a searchable list of strings for a spinner-style picker. allItems holds the full list and
 * items holds what is displayed. filter rebuilds items from allItems by case-insensitive substring
 * match, resetItems restores everything, and both switch between emptyView and recyclerView before
 * a full refresh. Each row's tap goes to SpinnerClickHandler with the displayed position. items
 * and allItems must be separate list objects, because both methods clear items before copying from
 * allItems.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearTextBinding;

import views.ViewFinder;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> items;
    /**
     * A raw list whose elements are cast to String in filter, so any other element type throws
     * ClassCastException there.
     */
    public ArrayList allItems;
    public boolean darkTheme;
    public AppCompatActivity activity;
    public AppConfig appConfig;
    public FontProvider fontLoader;
    public SpinnerListener listener;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public AppText appText;
    public ViewGroup parent;
    public storage.SessionManager sessionManager;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.item_spinner_row, recyclerView, false);
        // The inflated row is built into a LinearTextBinding by hand, so its root must be a
        // LinearLayout.
        LinearLayout layout = (LinearLayout) view;
        int titleId = R.id.title;
        TextView titleView = (TextView) ViewFinder.findChildViewById(titleId, view);
        // If the row has no title view, this throws NullPointerException with the missing view's
        // resource name, failing fast instead of at bind time.
        if (titleView == null) {
            String resourceName = view.getResources().getResourceName(titleId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearTextBinding binding = new LinearTextBinding(layout, titleView);
        return new SpinnerViewHolder(binding);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SpinnerViewHolder) holder).setIsRecyclable(false);
        // The item and the click handler's position both come from getAdapterPosition rather than
        // the position argument.
        String item = items.get(((SpinnerViewHolder) holder).getAdapterPosition());
        int _p = ((SpinnerViewHolder) holder).getAdapterPosition();
        ((SpinnerViewHolder) holder).binding.textView.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(),
                false));
        int textColor = AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), darkTheme, 5);
        ((SpinnerViewHolder) holder).binding.textView.setTextColor(textColor);
        ((SpinnerViewHolder) holder).binding.textView.setText(item);
        ((SpinnerViewHolder) holder).binding.textView.setOnClickListener(new SpinnerClickHandler((SpinnerViewHolder) holder, _p));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Matching ignores case on both sides. For example, with allItems ["Red", "Blue"], a search
     * for "E" keeps both and "BL" keeps only "Blue".
     */
    public void filter(String searchText) {
        items.clear();
        // An empty search copies all of allItems back.
        if (searchText.isEmpty()) {
            items.addAll(allItems);
        } else {
            searchText = searchText.toLowerCase();
            for (Object c : allItems) {
                String comment = ((String) c).toLowerCase();
                if (comment.contains(searchText)) {
                    items.add((String) c);
                } else if (comment.contains(searchText)) {
                    items.add((String) c);
                }
            }
        }

        // When nothing matches, the empty view shows appText's no-item message and the list is
        // hidden.
        if (items.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setText(appText.getNoItemFound());
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Both lists are rebuilt wholesale, so the whole adapter is refreshed rather than single
        // items.
        notifyDataSetChanged();
    }

    /**
     * Unlike filter, this always shows the list and hides emptyView, even when allItems is empty.
     */
    public void resetItems() {
        items.clear();
        items.addAll(allItems);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        notifyDataSetChanged();
    }

    public interface SpinnerListener {
    }

    /**
     * getAdapter lets SpinnerClickHandler reach listener, items and allItems from the holder
     * alone.
     */
    public final class SpinnerViewHolder extends RecyclerView.ViewHolder {
        public final LinearTextBinding binding;

        public SpinnerViewHolder(LinearTextBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        // the adapter this holder belongs to
        SpinnerAdapter getAdapter() {
            return SpinnerAdapter.this;
        }
    }
}
