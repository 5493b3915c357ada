/*
 * Shows one category screen inside CategoriesActivity: either the child categories of the chosen
 * category or, when it has none, its posts. onCreate reads theme and root config from the session.
 * onCreateView binds the layout, resolves which category to show, appends a crumb to the
 * activity's breadcrumb strip and themes the empty and loading overlays. The list itself is built
 * only when the OnlineDAO completion callback fires, which first creates the string parser. Posts
 * then come from the cache when offline or from the server through PostsCallback.
 */
package app.cart;

import app.adapters.CategoryAdapter2;
import app.adapters.PostListAdapter;

import app.binding.CategoryBinding;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import views.ViewFinder;
import styling.TextStyler;
import storage.SessionManager;
import storage.ThemePrefs;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.CategoriesActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.CategoriesItem;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.RootConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryFragment extends Fragment {


    public RecyclerView.LayoutManager layoutManager;
    public CategoryAdapter2 adapter;
    public PostListAdapter postAdapter;
    public SessionManager dbHelper;
    public OnlineDAO onlineDAO;
    public LayoutInflater inflater;
    /**
     * Children of categoryId, sorted. Built only when the config has categories, and read in the
     * completion callback only after selectedCategory is checked non-null, which holds in exactly
     * that case.
     */
    public ArrayList subcategories;
    public RootConfig rootConfig;
    public FragmentActivity context;
    public CategoryBinding binding;
    /**
     * Category to show. A value of 0 makes onCreateView pick the first visible top-level category
     * and write its id back here; PostsCallback later uses this id as the cache key.
     */
    public int categoryId;
    public AppConfig appConfig;
    public AppText appText;
    public CategoriesActivity activity;
    /**
     * Category whose title, list type and settings drive the screen; stays null only when the
     * config has no categories.
     */
    public CategoriesItem selectedCategory = null;
    /**
     * Set only in the OnlineDAO completion callback, before any post adapter parses subscribe
     * orders with it.
     */
    public NativeStringParser stringParser;

    public boolean isDark;
    public ThemePrefs prefs;
    public FontProvider fontUtil;
 

    /**
     * Fills the shared config fields that onCreateView depends on. The cast requires the fragment
     * to be hosted by CategoriesActivity; otherwise it throws ClassCastException.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (CategoriesActivity) getActivity();
        context = getActivity();
        dbHelper        = new SessionManager(context);
        prefs           = new ThemePrefs(context);
        fontUtil        = new FontProvider(context);
        inflater        = activity.getLayoutInflater();
        rootConfig      = dbHelper.getRootConfig();
        appConfig       = rootConfig.getAppConfig();
        appText         = rootConfig.getAppText();
        isDark          = prefs.isDarkTheme();


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.category_fragment, container, false);

        // look up the required views; the first missing one is reported by its id
        CategoryBinding found = null;
        // missingId is moved to each id before its lookup, so when a lookup returns null it still
        // names the failed view. For example, a missing recyclerview leaves it at
        // R.id.recyclerview.
        int missingId = R.id.loading;
        AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, root);
        if (loading != null) {
            missingId = R.id.loading_view;
            LinearLayout loadingView = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (loadingView != null) {
                missingId = R.id.nothing_found_icon;
                IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, root);
                if (nothingFoundIcon != null) {
                    missingId = R.id.nothing_found_text;
                    TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(missingId, root);
                    if (nothingFoundText != null) {
                        missingId = R.id.nothing_found_view;
                        LinearLayout nothingFoundView = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
                        if (nothingFoundView != null) {
                            missingId = R.id.recyclerview;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(missingId, root);
                            if (recyclerView != null) {
                                // The inflated root serves as both the binding's root view and its
                                // content frame, so the layout's root must be a FrameLayout.
                                FrameLayout frame = (FrameLayout) root;
                                found = new CategoryBinding(frame, loading, loadingView, nothingFoundIcon, nothingFoundText, nothingFoundView, recyclerView, frame);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; the message names the resource of the first
        // missing view.
        if (found == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = found;

        // Both overlays start hidden; only the branches in the completion callback reveal them.
        binding.loadingView.setVisibility(View.GONE);
        binding.nothingFoundView.setVisibility(View.GONE);

        List<CategoriesItem> categories = rootConfig.getCategories();
        int categoryCount = categories.size();
        // With no categories, selectedCategory stays null. No crumb or title is set, the action
        // bar icon is hidden, and the completion callback returns before building a list.
        if(categoryCount == 0){
            AppUtil.showToast(context, "Categories Are Empty! please create at least One.");
        }else{
            // Fallback: if no item's id matches categoryId, the first item remains selected.
            selectedCategory = categories.get(0);

            // Example: with A (id 3, parent -1, visible 1) listed before B (id 7, parent 3),
            // categoryId 0 becomes 3. If no item qualifies, categoryId stays 0 and only children
            // with parent 0 are collected.
            if (categoryId == 0) {
                for (CategoriesItem item : categories) {
                    if (item.getParentId()==-1 && item.getVisibleInList()==1) {
                        categoryId = item.getId();
                        break;
                    }
                }
            }

            subcategories = new ArrayList();

            // A single pass gathers the direct children of categoryId and picks the matching
            // category; continuing the example, subcategories holds B and selectedCategory is A.
            for (CategoriesItem item : categories) {
                if (item.getParentId() == categoryId) {
                    subcategories.add(item);
                }
                if (item.getId() == categoryId) {
                    selectedCategory = item;
                }
            }

            Collections.sort( subcategories, new CategoryComparator(this) );

        }



        if(selectedCategory != null){
            activity.views.actionbarTitle.setText(selectedCategory.getTitle());

            // Each call inflates one crumb with no parent and appends it to the activity's shared
            // strip, so the strip grows by one for every category screen created.
            View breadcrumb = this.inflater.inflate(R.layout.category_breadcrumb_item, null);
            CardView card = breadcrumb.findViewById(R.id.card);
            card.setCardBackgroundColor(AppUtil.getThemedColor(appConfig, context, isDark, appConfig.getBreadcrumbBackgroundColor(), 5));

            IconicsImageView icon = breadcrumb.findViewById(R.id.icon);


            TextView text = breadcrumb.findViewById(R.id.text);
            TextStyler.applyFont(appConfig, fontUtil, false, text);
            text.setTextColor(AppUtil.getThemedColor(context, appConfig.getBreadcrumbTextColor(), isDark, 5));
            icon.setIcon(AppUtil.getIcon(appConfig.getBreadcrumbIconCode()));
            icon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getBreadcrumbIconColor(), isDark, 2), PorterDuff.Mode.SRC_IN);




                // Counts the crumbs already in the strip before this one is added; if reading
                // fails, 1 keeps the icon visible.
                int breadcrumbCount = 1; // initialize with 1
                try{
                breadcrumbCount = activity.views.breadcrumb.getChildCount();    
                }catch(Exception ex){
                    breadcrumbCount = 1;
                }
                

            // Hides the crumb's icon for the first crumb or for category id 0. For example, a
            // screen added to an empty strip shows text only, while later crumbs show the icon.
            if(selectedCategory.getId() == 0 || breadcrumbCount == 0 ){
                icon.setVisibility(View.GONE);
            }
            text.setText(selectedCategory.getTitle());
            // A hidden view stores the category id as text on the crumb, so the id travels with
            // the crumb view.
            TextView idView = breadcrumb.findViewById(R.id.id);
            idView.setVisibility(View.GONE);
            idView.setText(String.valueOf(selectedCategory.getId()));
            activity.views.breadcrumb.addView(breadcrumb);


        }

        // cache default category data
        if(selectedCategory != null && !activity.itemsById.containsKey(selectedCategory.getId())){
            // Registers the selected category in the activity's id map once; an existing entry for
            // the same id is kept, not replaced.
            activity.itemsById.put(selectedCategory.getId() , selectedCategory);
        }


        CategoriesItem categoryConfig = selectedCategory;

        if(categoryConfig == null){
            activity.views.actionbarIcon.setVisibility(View.INVISIBLE);
        }else {
            // Icon codes of length 0 or 1 hide the action bar icon. Longer codes show it, and a
            // click launches the category's configured intent through BreadcrumbClickAction.
            if (categoryConfig.getActionbarIconCode().length()>1) {
                activity.views.actionbarIcon.setVisibility(View.VISIBLE);
                activity.views.actionbarIcon.setIcon(AppUtil.getIcon(categoryConfig.getActionbarIconCode()));
                activity.views.actionbarIcon.setOnClickListener(new BreadcrumbClickAction(this, categoryConfig));
            } else {
                activity.views.actionbarIcon.setVisibility(View.INVISIBLE);
            }
        }

 



        // Themes the nothing-found and loading overlays from app config before any data arrives,
        // so whichever one is revealed later is already styled.
        binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getNothingFoundIconColor(), isDark, 1), PorterDuff.Mode.SRC_IN);
        binding.nothingFoundText.setText(appText.getNothingFound());
        binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(context, appConfig.getNothingFoundTextColor(), isDark, 2));
        TextStyler.applyFont(appConfig, fontUtil, false, binding.nothingFoundText);
        binding.loadingView.setBackgroundColor(AppUtil.getThemedColor(appConfig, context, isDark, appConfig.getLoadingViewBackgroundColor(), 4));
        binding.nothingFoundView.setBackgroundColor(AppUtil.getThemedColor(appConfig, context, isDark, appConfig.getNothingFoundBackgroundColor(), 4));
        binding.loading.setIndicator(appConfig.getLoadingModel());
        binding.loading.setIndicatorColor(AppUtil.parseColor(appConfig.getLoadingColor()));
        // Constructing OnlineDAO defers all list building to onComplete. onError only shows a
        // toast, leaving both overlays hidden and no adapter set.
        onlineDAO = new OnlineDAO(appText, appConfig, context,
                new OnlineDAO.CompletionCallback() {
                    @Override
                    public final void onComplete() {

                        // Created first because the post branches pass it to
                        // AppUtil.parseSubscribeOrders.
                        stringParser = new NativeStringParser(activity, onlineDAO);


        if(selectedCategory == null){
            return;
        }

        // No children means a leaf category, so posts are listed instead of subcategories.
        if (subcategories.size() < 1) {

            binding.loadingView.setVisibility(View.VISIBLE);
            /* we don't have subcategories, so we should load posts */

            /* if mobile connected? then load posts from server, else load posts from stored-database */
            if (! AppUtil.isNetworkAvailable(context)) {

                /* load posts from offline database */
                List<Post> posts =
                    dbHelper.getCachedPosts(categoryId);

                // With no network, a null cache result shows the no-internet error, and dismissing
                // it presses back through BackPressListener.
                if (posts == null) {
                    binding.loadingView.setVisibility(View.GONE);

                    new DialogHelper(binding.contentFrame, activity, dbHelper, rootConfig).showDialog(false, appText.getError(), appText.getErrorNoInternet(), appText.getOk(), "", "", new BackPressListener(CategoryFragment.this));

                } else { // if list of posts are not null, I mean, there are no internet connection error

                    // An empty cached list shows the nothing-found overlay instead of an empty
                    // list.
                    if(posts.size() < 1){
                        binding.nothingFoundView.setVisibility(View.VISIBLE);
                        binding.loadingView.setVisibility(View.GONE);
                    }else{
                        binding.loadingView.setVisibility(View.GONE);

                        // spanCount stays 0 for the linear list type; the adapter receives it
                        // either way.
                        int spanCount = 0;
                        // List type 1 uses a vertical linear list with 45 dp of top padding when
                        // the breadcrumb setting is "1"; every other type uses a grid.
                        if (selectedCategory.getListType() == 1) {
                            layoutManager = new LinearLayoutManager(context, 1, false);
                            binding.recyclerview.setClipToPadding(false);
                            if(appConfig.getCategoryBreadcrumbActive().equals("1")){
                                binding.recyclerview.setPadding(0, AppUtil.dpToPx(45), 0, 0);
                            }
                        } else {
                            // Grid padding is half the box margin on each side. For example, a
                            // margin converting to 16 px gives 8 px sides, and 8 px plus 35 dp on
                            // top when the breadcrumb setting is "1". Turning clip-to-padding off
                            // lets rows scroll through that padding.
                            spanCount = AppUtil.getSpanCount(selectedCategory.getGridWidth(), context);
                            layoutManager = new GridLayoutManager(context, spanCount);
                            binding.recyclerview.setClipToPadding(false);
                            int margin = AppUtil.dpToPx(selectedCategory.getBoxMargin()) / 2;
                            int topMargin = margin;
                            if(appConfig.getCategoryBreadcrumbActive().equals("1")){
                                topMargin += AppUtil.dpToPx(35);
                            }
                            binding.recyclerview.setPadding(margin, topMargin, margin, margin);
                        }

                        // Subscribe orders are parsed from the root config with the parser created
                        // in onComplete.
                        List subscribeOrders = AppUtil.parseSubscribeOrders(stringParser, rootConfig.getSubscribeOrders());

                        postAdapter = new PostListAdapter(posts, context, appText, appConfig, fontUtil, isDark, selectedCategory, spanCount, subscribeOrders);
                        binding.recyclerview.setLayoutManager(layoutManager);
                        binding.recyclerview.setVisibility(View.VISIBLE);
                        binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
                        binding.recyclerview.setAdapter(postAdapter);
                        // The listener shares the adapter's posts list, so a clicked position
                        // indexes the post shown in that row.
                        postAdapter.itemClickListener = new PostClickListener(CategoryFragment.this, posts);

                    }
                }

            } else {
                  
                  // Online: fetches the category's posts in its configured subitem order.
                  // PostsCallback builds the same list layout and caches the result for offline
                  // use.
                  onlineDAO.getPostsByCat(
                      String.valueOf(categoryId),
                      selectedCategory.getSubitemsOrder(),
                      null,
                          new PostsCallback(CategoryFragment.this)
                  );

            }
        } else if (subcategories.size() != 0) {
            // Subcategories use the same linear-or-grid layout and padding rules as the post list.
            int spanCount = 0;
            if (selectedCategory.getListType() == 1) {
                layoutManager = new LinearLayoutManager(context, 1, false);
                binding.recyclerview.setClipToPadding(false);
                if(appConfig.getCategoryBreadcrumbActive().equals("1")) {
                    binding.recyclerview.setPadding(0, AppUtil.dpToPx(45), 0, 0);
                }
            } else {
                spanCount = AppUtil.getSpanCount(selectedCategory.getGridWidth(), context);
                layoutManager = new GridLayoutManager(context, spanCount);
                binding.recyclerview.setClipToPadding(false);
                int margin = AppUtil.dpToPx(selectedCategory.getBoxMargin()) / 2;
                int topMargin = margin;
                if(appConfig.getCategoryBreadcrumbActive().equals("1")) {
                    topMargin += AppUtil.dpToPx(35);
                }
                binding.recyclerview.setPadding(margin, topMargin, margin, margin);
            }

            // Adapter fields are assigned directly; categoryConfig receives the parent category
            // and spanCount the grid width computed above.
            CategoryAdapter2 categoryAdapter = new CategoryAdapter2();
            categoryAdapter.categories = subcategories;
            categoryAdapter.context = context;
            categoryAdapter.showIcons = isDark;
            categoryAdapter.appConfig = appConfig;
            categoryAdapter.categoryConfig = selectedCategory;
            categoryAdapter.fontLoader = fontUtil;
            categoryAdapter.spanCount = spanCount;
            adapter = categoryAdapter;
            binding.recyclerview.setLayoutManager(layoutManager);
            binding.recyclerview.setVisibility(View.VISIBLE);
            binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerview.setAdapter(adapter);
            // Child clicks go to ListClickListener, which holds this fragment.
            adapter.listener = new ListClickListener(CategoryFragment.this);

        }
                    }

                    @Override
                    public final void onError(String s) {
                        AppUtil.showToast(context, "Error: " + s);
                    }

                });


        // The list is attached later in onComplete, not here; the view returned is the inflated
        // frame.
        return binding.rootView;
    }
    
}
