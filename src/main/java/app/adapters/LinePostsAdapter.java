/*
 * Binds a list of post cards for a RecyclerView, optionally preceded by one header image row taken
 * from linePostVal. Each bind first maps the adapter position to an index in posts, shifting by
 * one when the header exists. It then styles the card from appConfig and linePostVal: colors,
 * corner radii, pro tag, discount label with a live countdown, prices, counters, image, sizes and
 * spacing. PostViewHolder keeps a back-reference to this adapter, and the click actions and
 * PostCountdownTimer use it to reach listener, appConfig and the binding. Clicks reach
 * OnPostActionListener through ItemClickAction and HeaderImageClickAction, and nothing happens
 * while listener is null.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IntegratedPostItemBinding;

import styling.TextStyler;

import com.google.android.gms.internal.ads.a_2;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SubscribeOrderItem;
import ir.almelix.mpapp.models.postitems.subitems.CommonLinePostVal;

import java.util.List;

/**
 * Whether a header row exists depends only on linePostVal.getLinePostFirstItemAsImage(): any
 * non-empty string adds one row at position 0.
 */
public final class LinePostsAdapter extends RecyclerView.Adapter {

	public final AppConfig appConfig;
	public final AppText appText;
	public final boolean darkTheme;
	public final FontProvider typefaceProvider;
	public final CommonLinePostVal linePostVal;
	public final List<Post> posts;
	public final Context context;
	public final List<SubscribeOrderItem> subscribeItems;
	public final String screenWidth;
	/**
	 * Row count captured once in the constructor. onBindViewHolder compares positions to it to
	 * find the last row, while getItemCount recomputes from the current list.
	 */
	public int itemCount = 0;
	/**
	 * Receives item and header clicks; it may stay null, and then both click actions do nothing.
	 */
	public OnPostActionListener listener;

	public LinePostsAdapter(String screenWidth, List<Post> posts, AppCompatActivity appCompatActivity, AppText appText, AppConfig appConfig,
			CommonLinePostVal linePostVal, FontProvider typefaceProvider, boolean darkTheme, List<SubscribeOrderItem> subscribeItems
	) {
		this.posts = posts;
		this.context = appCompatActivity;
		this.darkTheme = darkTheme;
		this.appConfig = appConfig;
		this.appText = appText;
		this.typefaceProvider = typefaceProvider;
		this.linePostVal = linePostVal;
		this.screenWidth = screenWidth;
		this.subscribeItems = subscribeItems;
		this.itemCount = posts.size();
		// With 5 posts and a non-empty header image, itemCount becomes 6; with an empty header
		// string it stays 5.
		if (!linePostVal.getLinePostFirstItemAsImage().equals("")) {
			this.itemCount = posts.size() + 1;
		}
	}

	@Override
	public int getItemCount() {
		// Recomputed on each call, so it follows the posts list as it is now rather than the
		// constructor's snapshot.
		if (linePostVal.getLinePostFirstItemAsImage().equals("")) {
			return posts.size();
		} else {
			return posts.size() + 1;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every row uses the same layout regardless of viewType; onBindViewHolder switches between
		// the header and post variants through visibility.
		IntegratedPostItemBinding binding = IntegratedPostItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
		return new PostViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PostViewHolder viewHolder = (PostViewHolder) holder;

		// The holder is an inner-class instance created by this adapter, so this reference is this
		// adapter itself.
		LinePostsAdapter adapter = viewHolder.adapter;
		boolean isPostItem = true;

		// Maps the adapter position to an index in posts. With a header, position 0 is the image
		// row and position 3 becomes post 2; without one, both are equal. This index, not the
		// adapter position, is what ItemClickAction later passes to the listener.
		int postPosition = position;
		if (!adapter.linePostVal.getLinePostFirstItemAsImage().equals("")) {
			boolean isFirstItem = position == 0;
			if (isFirstItem) {
				isPostItem = false;
			} else {
				postPosition = position - 1;
			}
		}

		// Theme "0" lets the row fill the parent's height; any other theme wraps its content.
		if (adapter.linePostVal.getTheme().equals("0")) {
			viewHolder.binding.contentRoot.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		} else {
			viewHolder.binding.contentRoot.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		Context context = adapter.context;
		boolean darkTheme = adapter.darkTheme;
		AppConfig appConfig = adapter.appConfig;
		if (isPostItem) {
			Post post = adapter.posts.get(postPosition);
			// A recycled holder may last have shown the header, so every post bind shows the card
			// again and hides the header image.
			viewHolder.binding.card.setVisibility(View.VISIBLE);
			viewHolder.binding.imageAlterForFirstItem.setVisibility(View.GONE);

			// Posts with subscribe ids get a tag. Its icon, icon color and rounded background come
			// from the "available" config set when the ids match one of subscribeItems, and from
			// the plain pro-tag set otherwise.
			if (AppUtil.hasSubscribeIds(post.getSubscribeIds())) {
				viewHolder.binding.proTagBackground.setVisibility(View.VISIBLE);
				viewHolder.binding.proTagIcon.setVisibility(View.VISIBLE);

				boolean subscribe = AppUtil.isSubscribeIdsMatchedWithSubscribeOrders(post.getSubscribeIds(), adapter.subscribeItems);
				if (subscribe) {
                    // available
					viewHolder.binding.proTagIcon.setIcon(AppUtil.getIcon(appConfig.getInlistProTagAvailableIconCode()));
					viewHolder.binding.proTagIcon.setColorFilter(AppUtil.parseColor(appConfig.getInlistProTagAvailableIconColor()), PorterDuff.Mode.SRC_IN);
					GradientDrawable drawable = new GradientDrawable();
					drawable.setCornerRadius(a_2.a(appConfig));
					drawable.setColor(AppUtil.parseColor(appConfig.getInlistProTagAvailableBackgroundColor()));
					viewHolder.binding.proTagBackground.setBackground(drawable);
				} else {
					viewHolder.binding.proTagIcon.setIcon(AppUtil.getIcon(appConfig.getInlistProTagIconCode()));
					viewHolder.binding.proTagIcon.setColorFilter(AppUtil.parseColor(appConfig.getInlistProTagIconColor()), PorterDuff.Mode.SRC_IN);
					GradientDrawable drawable = new GradientDrawable();
					drawable.setCornerRadius(a_2.a(appConfig));
					drawable.setColor(AppUtil.parseColor(appConfig.getInlistProTagBackgroundColor()));
					viewHolder.binding.proTagBackground.setBackground(drawable);
				}
			} else {
				viewHolder.binding.proTagBackground.setVisibility(View.GONE);
			}

			viewHolder.binding.arrowIcon.setVisibility(View.GONE);
			viewHolder.binding.labelRow.setVisibility(View.GONE);


			// Card background order: first the line-post manual card color, parsed as is; then the
			// line-post background color; then the global in-list box color. The last two go
			// through getThemedColor with the dark-theme flag.
			if (!adapter.linePostVal.getLinePostExtremeCardBgColor().equals("")) {
				viewHolder.binding.card.setCardBackgroundColor(AppUtil.parseColor(adapter.linePostVal.getLinePostExtremeCardBgColor()));
			} else if (!adapter.linePostVal.getBackgroundColor().equals("")) {
				int boxColor = AppUtil.getThemedColor(appConfig, context, darkTheme, adapter.linePostVal.getBackgroundColor(), 5);
				viewHolder.binding.card.setCardBackgroundColor(boxColor);
			} else {
				int boxColor = AppUtil.getThemedColor(appConfig, context, darkTheme, appConfig.getInlistBoxBackgroundColor(), 5);
				viewHolder.binding.card.setCardBackgroundColor(boxColor);
			}
			// Corner radii come from config in dp, with 10 as the parseIntOrDefault fallback, and
			// are converted to pixels before use.
			float boxCornerRadiusByFixing = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, appConfig.getLinePostsBoxCornerRadius()));
			viewHolder.binding.card.setRadius(boxCornerRadiusByFixing);


			float imgCornerRadiusByFixing = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, appConfig.getLinePostsImgCornerRadius()));
			viewHolder.binding.cardImg.setRadius(imgCornerRadiusByFixing);


			// A non-empty manual text color from linePostVal overrides the themed colors of the
			// discount label, date, counters, title and description below, and is also handed to
			// setupPrices.
			String amazingDiscountTxtManualColor = adapter.linePostVal.getLinePostExtremeCardTxtColor();
			// amazing discount
			if (post.getPpIsAmazingDiscount() != 0) {

				// The holder is recycled, so a timer started for an earlier post is cancelled
				// before the label is rebuilt. Otherwise it would keep rewriting this holder's
				// time text with the old deadline.
				if (viewHolder.countdownTimer != null) {
					viewHolder.countdownTimer.cancel();
				}

				viewHolder.binding.amazingDiscountLabel.setVisibility(View.VISIBLE);

				if (!amazingDiscountTxtManualColor.equals("")) {
					viewHolder.binding.amazingDiscountText.setTextColor(AppUtil.parseColor(amazingDiscountTxtManualColor));
					viewHolder.binding.amazingDiscountIcon.setColorFilter(AppUtil.parseColor(amazingDiscountTxtManualColor), PorterDuff.Mode.SRC_IN);
					viewHolder.binding.amazingDiscountTime.setTextColor(AppUtil.parseColor(amazingDiscountTxtManualColor));
				} else {
					if (darkTheme) {
						viewHolder.binding.amazingDiscountText.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColorDark()));
						viewHolder.binding.amazingDiscountIcon.setColorFilter(AppUtil.parseColor(appConfig.getAmazingDiscountTextColorDark()),
								PorterDuff.Mode.SRC_IN
						);
						viewHolder.binding.amazingDiscountTime.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColorDark()));
					} else {
						viewHolder.binding.amazingDiscountText.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColor()));
						viewHolder.binding.amazingDiscountIcon.setColorFilter(AppUtil.parseColor(appConfig.getAmazingDiscountTextColor()),
								PorterDuff.Mode.SRC_IN
						);
						viewHolder.binding.amazingDiscountTime.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColor()));
					}
				}

				viewHolder.binding.amazingDiscountText.setText(adapter.appText.getAmazingDiscount());
				viewHolder.binding.amazingDiscountText.setTypeface(adapter.typefaceProvider.getTypeface(appConfig.getFontOfAppEnvironment(),true)
				);
				viewHolder.binding.amazingDiscountIcon.setIcon(AppUtil.getIcon("mdi-ticket-percent"));


				viewHolder.binding.amazingDiscountTime.setTypeface(adapter.typefaceProvider.getTypeface(appConfig.getFontOfAppEnvironment(),false)
				);

				// Discount flag 1 shows the label without a timer; flag 2 also shows a countdown
				// to ppAmazingDiscountDeadline.
				if (post.getPpIsAmazingDiscount() == 1) {
					viewHolder.binding.amazingDiscountTimerRoot.setVisibility(View.GONE);
					// countdown
				} else if (post.getPpIsAmazingDiscount() == 2) {
					viewHolder.binding.amazingDiscountTimerRoot.setVisibility(View.VISIBLE);

					long timeRemaining = AppUtil.getRemainingMillis(post.getPpAmazingDiscountDeadline());
					viewHolder.binding.amazingDiscountTime.setText(AppUtil.formatCountdown(appConfig, timeRemaining));

					// The timer is stored on the holder so that the next bind of this holder can
					// cancel it.
					viewHolder.countdownTimer = new PostCountdownTimer(viewHolder, timeRemaining);
					viewHolder.countdownTimer.start();
				}
			} else {
				// Non-discount posts hide both the label and the timer root, so a recycled holder
				// shows neither.
				viewHolder.binding.amazingDiscountLabel.setVisibility(View.GONE);
				viewHolder.binding.amazingDiscountTimerRoot.setVisibility(View.GONE);
			}


			// Prices appear only when the line-posts price flag is "1".
			if (appConfig.getLinePostsShowPrice().equals("1")) {
				AppUtil.setupPrices(
						adapter.context,
						post,
						adapter.typefaceProvider,
						adapter.appConfig,
						adapter.appText,
						viewHolder.binding.pricesRow,
						viewHolder.binding.price,
						viewHolder.binding.priceOld,
						viewHolder.binding.outOfStock,
						viewHolder.binding.discount,
						viewHolder.binding.currencySymbol,
						adapter.darkTheme,
						adapter.linePostVal.getLinePostExtremeCardTxtColor()
				);
			} else {
				viewHolder.binding.pricesRow.setVisibility(View.GONE);
			}


			// Two separate checks hide the whole date/likes/views row when either the global flags
			// or the line-post flags turn off all three.
			if (appConfig.getShowDateOfPost().equals("0") && appConfig.getShowLikesOfPost().equals("0") && appConfig.getShowViewsOfPost().equals(
					"0")) {
				viewHolder.binding.viewsLikesDateRow.setVisibility(View.GONE);
			}

			if (appConfig.getLinePostsShowDates().equals("0") && appConfig.getLinePostsShowLikes().equals("0") && appConfig.getLinePostsShowPostViews()
					.equals("0")) {
				viewHolder.binding.viewsLikesDateRow.setVisibility(View.GONE);
			}


			// Date, likes and views each need both the global flag and the matching line-post flag
			// set to "1"; otherwise that element is hidden.
			if (appConfig.getShowDateOfPost().equals("1") && appConfig.getLinePostsShowDates().equals("1")) {
				viewHolder.binding.dateText.setVisibility(View.VISIBLE);
				viewHolder.binding.dateText.setTypeface(
						adapter.typefaceProvider.getTypeface(appConfig.getFontOfAppEnvironment(),false));

				if (!adapter.linePostVal.getLinePostExtremeCardTxtColor().equals("")) {
					viewHolder.binding.dateText.setTextColor(AppUtil.parseColor(adapter.linePostVal.getLinePostExtremeCardTxtColor()));
				} else {
					viewHolder.binding.dateText.setTextColor(
							AppUtil.getThemedColor(context, appConfig.getInlistDateColor(), darkTheme, 3));
				}

				viewHolder.binding.dateText.setText(AppUtil.formatDate(appConfig, post.getDate()));
			} else {
				viewHolder.binding.dateText.setVisibility(View.GONE);
			}


			if (appConfig.getShowLikesOfPost().equals("1") && appConfig.getLinePostsShowLikes().equals("1")) {
				viewHolder.binding.likesIcon.setVisibility(View.VISIBLE);
				viewHolder.binding.likesText.setVisibility(View.VISIBLE);


				if (!adapter.linePostVal.getLinePostExtremeCardTxtColor().equals("")) {
					viewHolder.binding.likesIcon.setColorFilter(AppUtil.parseColor(adapter.linePostVal.getLinePostExtremeCardTxtColor()),
							PorterDuff.Mode.SRC_IN
					);
					viewHolder.binding.likesText.setTextColor(AppUtil.parseColor(adapter.linePostVal.getLinePostExtremeCardTxtColor()));
				} else {
					viewHolder.binding.likesIcon.setColorFilter(
							AppUtil.getThemedColor(context, appConfig.getLikeCounterIconColor(), darkTheme, 2),
							PorterDuff.Mode.SRC_IN
					);

					viewHolder.binding.likesText.setTextColor(
							AppUtil.getThemedColor(context, appConfig.getInlistLikeCounterColor(), darkTheme, 3));
				}

				viewHolder.binding.likesText.setTypeface(
						adapter.typefaceProvider.getTypeface(appConfig.getFontOfAppEnvironment(),false));

				String convertedNumber = AppUtil.formatCounter(appConfig, post.getLikeCounter());
				viewHolder.binding.likesText.setText(convertedNumber);
			} else {
				viewHolder.binding.likesIcon.setVisibility(View.GONE);
				viewHolder.binding.likesText.setVisibility(View.GONE);
			}


			if (appConfig.getShowViewsOfPost().equals("1") && appConfig.getLinePostsShowPostViews().equals("1")) {
				viewHolder.binding.viewsIcon.setVisibility(View.VISIBLE);
				viewHolder.binding.viewsText.setVisibility(View.VISIBLE);

				if (!adapter.linePostVal.getLinePostExtremeCardTxtColor().equals("")) {
					viewHolder.binding.viewsIcon.setColorFilter(AppUtil.parseColor(adapter.linePostVal.getLinePostExtremeCardTxtColor()),
							PorterDuff.Mode.SRC_IN
					);
					viewHolder.binding.viewsText.setTextColor(AppUtil.parseColor(adapter.linePostVal.getLinePostExtremeCardTxtColor()));
				} else {
					viewHolder.binding.viewsIcon.setColorFilter(
							AppUtil.getThemedColor(context, appConfig.getViewCounterIconColor(), darkTheme, 2),
							PorterDuff.Mode.SRC_IN
					);
					viewHolder.binding.viewsText.setTextColor(
							AppUtil.getThemedColor(context, appConfig.getInlistViewCounterColor(), darkTheme, 3));
				}

				viewHolder.binding.viewsText.setTypeface(
						adapter.typefaceProvider.getTypeface(appConfig.getFontOfAppEnvironment(),false));

				String viewConvertedNumber = AppUtil.formatCounter(appConfig, post.getViewCounter());
				viewHolder.binding.viewsText.setText(viewConvertedNumber);
			} else {
				viewHolder.binding.viewsIcon.setVisibility(View.GONE);
				viewHolder.binding.viewsText.setVisibility(View.GONE);
			}


			String image = post.getImage();
			// An image string shorter than 2 characters, including an empty one, counts as no
			// image and hides the view.
			if (image.length() < 2) {
				viewHolder.binding.image.setVisibility(View.GONE);
			} else {
				viewHolder.binding.image.setVisibility(View.VISIBLE);
				AppUtil.loadImage(context, image, viewHolder.binding.image, appConfig, darkTheme);
			}

			// Image margin in dp, with 10 as the fallback. Theme "0" stacks image and text
			// vertically with margins on start, end and top; other themes put them side by side
			// with margins on start, top and bottom.
			int margin = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, appConfig.getLinePostsImgMargin()));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.binding.cardImg.getLayoutParams();
			FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) viewHolder.binding.imgConstraint.getLayoutParams();
			if (adapter.linePostVal.getTheme().equals("0")) {
				viewHolder.binding.linearRoot.setOrientation(LinearLayout.VERTICAL);
				layoutParams.setMarginStart(margin);
				layoutParams.setMarginEnd(margin);
				layoutParams.topMargin = margin;
			} else {
				viewHolder.binding.linearRoot.setOrientation(LinearLayout.HORIZONTAL);
				layoutParams.setMarginStart(margin);
				layoutParams.topMargin = margin;
				layoutParams.bottomMargin = margin;
			}

			// Theme "1" gives the image a fixed height of gridWidth dp, or 60 dp when gridWidth is
			// "0", and lets its width wrap. Any other theme makes the image full width with
			// wrapping height.
			if (adapter.linePostVal.getTheme().equals("1")) {
				if (adapter.linePostVal.getGridWidth().equals("0")) {
					layoutParams.height = AppUtil.dpToPx(60);
				} else {
					layoutParams.height = AppUtil.dpToPx(adapter.linePostVal.getGridWidth());
				}

				layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;


			} else {
				layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
				layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			}

			viewHolder.binding.cardImg.setLayoutParams(layoutParams);
			viewHolder.binding.imgConstraint.setLayoutParams(layoutParams2);


			// Padding applies only when spaceBetween parses above 1. In theme "0", every row gets
			// start, top and bottom padding, and only the last row also gets end padding, so one
			// gap separates neighbouring cards. For example, spaceBetween 8 gives 8 dp on three
			// sides, and on all four for the last row. Other themes pad start and end fully and
			// top and bottom by half.
			if (adapter.linePostVal.getTheme().equals("0")) {
				if (AppUtil.parseInt(adapter.linePostVal.getSpaceBetween()) > 1) {
					int dynamicSpace = AppUtil.dpToPx(adapter.linePostVal.getSpaceBetween());
					if (position == adapter.itemCount - 1) {
						viewHolder.binding.contentRoot.setPaddingRelative(dynamicSpace, dynamicSpace, dynamicSpace, dynamicSpace);
					} else {
						viewHolder.binding.contentRoot.setPaddingRelative(dynamicSpace, dynamicSpace, 0, dynamicSpace);
					}
				}
			} else {
				if (AppUtil.parseInt(adapter.linePostVal.getSpaceBetween()) > 1) {
					int dynamicSpace = AppUtil.dpToPx(adapter.linePostVal.getSpaceBetween());
					int verticalSpacing = dynamicSpace / 2;
					viewHolder.binding.contentRoot.setPaddingRelative(dynamicSpace, verticalSpacing, dynamicSpace, verticalSpacing);
				}
			}


			// In theme "0" the row width is gridWidth dp, plus the spaceBetween pixels on the last
			// row to fit its extra end padding. For example, gridWidth 150 and spaceBetween 8 give
			// 150 dp on most rows and 158 dp on the last. Other themes fill the parent width.
			ViewGroup.LayoutParams params = viewHolder.binding.contentRoot.getLayoutParams();
			if (adapter.linePostVal.getTheme().equals("0")) {
				int initialMargin = 0;
				int dynamicSpace = AppUtil.dpToPx(adapter.linePostVal.getSpaceBetween());
				if (position == adapter.itemCount - 1) {
					initialMargin = dynamicSpace;
				}
				params.width = initialMargin + AppUtil.dpToPx(adapter.linePostVal.getGridWidth());

			} else {
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			}

			viewHolder.binding.contentRoot.setLayoutParams(params);


			String title = post.getTitle();
			viewHolder.binding.title.setText(title);

			// screenWidth is a string parsed here; a value above 499 selects the true variant of
			// TextStyler.applyFont for the title.
			if (AppUtil.parseInt(adapter.screenWidth) > 499) {
				TextStyler.applyFont(appConfig, adapter.typefaceProvider, true,
						viewHolder.binding.title
				);
			} else {
				TextStyler.applyFont(appConfig, adapter.typefaceProvider, false,
						viewHolder.binding.title
				);
			}


			if (!adapter.linePostVal.getLinePostExtremeCardTxtColor().equals("")) {
				viewHolder.binding.title.setTextColor(AppUtil.parseColor(adapter.linePostVal.getLinePostExtremeCardTxtColor()));
			} else {
				viewHolder.binding.title.setTextColor(
						AppUtil.getThemedColor(context, appConfig.getInlistTitleTextColor(), darkTheme, 5));
			}

			// Title and description max lines fall back to 1 through parseIntOrDefault.
			int titleMaxLine = AppUtil.parseIntOrDefault(1, appConfig.getInlistTitleMaxLines());
			viewHolder.binding.title.setMaxLines(titleMaxLine);


			String description = post.getSummary();
			// A summary shorter than 2 characters is hidden, the same rule used for the image.
			if (description.length() < 2) {
				viewHolder.binding.description.setVisibility(View.GONE);
			} else {
				viewHolder.binding.description.setVisibility(View.VISIBLE);
				viewHolder.binding.description.setText(description);

				if (!adapter.linePostVal.getLinePostExtremeCardTxtColor().equals("")) {
					viewHolder.binding.description.setTextColor(
							AppUtil.parseColor(adapter.linePostVal.getLinePostExtremeCardTxtColor()));
				} else {
					viewHolder.binding.description.setTextColor(
							AppUtil.getThemedColor(context, appConfig.getInlistDescTextColor(), darkTheme, 3
							));
				}

				viewHolder.binding.description.setTypeface(
						adapter.typefaceProvider.getTypeface(appConfig.getFontOfAppEnvironment(),false));

				int descMaxLine = AppUtil.parseIntOrDefault(
						1,
						appConfig.getInlistDescriptionMaxLine()
				);
				viewHolder.binding.description.setMaxLines(descMaxLine);
			}


			// The divider is reset to hidden first, so a recycled holder does not keep one from an
			// earlier bind.
			viewHolder.binding.dividerHorizontal.setVisibility(View.GONE);
			if (adapter.linePostVal.getListDivider().equals("1")) {
				// postPosition is compared with the header-inclusive count, so with a header the
				// last post still gets a divider.
				if ((postPosition + 1) < adapter.getItemCount()) {
					viewHolder.binding.dividerHorizontal.setVisibility(View.VISIBLE);
				}
			}

			// click
			viewHolder.binding.card.setOnClickListener(new ItemClickAction(viewHolder, postPosition));


		} else {
			// Header-image row. The card is hidden here, and the post branch makes it visible
			// again.
			viewHolder.binding.card.setVisibility(View.GONE);

			// Loads the configured header image into its own view; clicks on it go to
			// onHeaderImageClick through HeaderImageClickAction.
			viewHolder.binding.imageAlterForFirstItem.setVisibility(View.VISIBLE);
			AppUtil.loadImage(
					context,
					adapter.linePostVal.getLinePostFirstItemAsImage(),
					viewHolder.binding.imageAlterForFirstItem,
					appConfig,
					darkTheme
			);


			// Same width rule as post rows but without the last-row extra: gridWidth dp in theme
			// "0", full width otherwise.
			if (adapter.linePostVal.getTheme().equals("0")) {
				ViewGroup.LayoutParams params = viewHolder.binding.contentRoot.getLayoutParams();
				params.width = AppUtil.dpToPx(adapter.linePostVal.getGridWidth());
				viewHolder.binding.contentRoot.setLayoutParams(params);
			} else {
				ViewGroup.LayoutParams params = viewHolder.binding.contentRoot.getLayoutParams();
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				viewHolder.binding.contentRoot.setLayoutParams(params);
			}


			viewHolder.binding.imageAlterForFirstItem.setOnClickListener(new HeaderImageClickAction(viewHolder));

		}
	}


	/**
	 * onItemClick receives an index into posts, and onHeaderImageClick fires for the position-0
	 * image row.
	 */
	public static interface OnPostActionListener {
		void onItemClick(int position);

		void onHeaderImageClick();
	}


	/**
	 * An inner class, so each holder keeps its adapter; the click actions and the countdown timer
	 * reach adapter state only through it.
	 */
	public final class PostViewHolder extends RecyclerView.ViewHolder {

		/**
		 * The timer currently writing this holder's countdown text, or null if none has started;
		 * each bind of a countdown post replaces it.
		 */
		public PostCountdownTimer countdownTimer;
		public final IntegratedPostItemBinding binding;
		// the adapter that created this holder
		public final LinePostsAdapter adapter = LinePostsAdapter.this;


		public PostViewHolder(IntegratedPostItemBinding binding) {
			super(binding.rootLayout);
			this.binding = binding;
		}
	}
}
