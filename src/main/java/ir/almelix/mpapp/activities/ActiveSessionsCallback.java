/*
 * Handles the result of a session-list request for the active-sessions screen, writing into the
 * views and data the activity holds. Neither outcome does anything once hostActivity reports
 * destroyed, so a late response cannot touch a dead screen. Failure hides the spinners and puts
 * the error message in the device-count text. Success fills the count and limit texts from
 * appConfig and appText. It then inflates one row per session into yourSessionsRoot, styles it,
 * and wires its delete card to a DeleteSessionTask that shares the same list and the row's index.
 */
package ir.almelix.mpapp.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

import binding.SessionItemBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Session;
import ir.almelix.mpapp.models.SimpleError;
import styling.TextStyler;
import views.ViewFinder;

import java.util.List;

public final class ActiveSessionsCallback implements OnlineDAO.SessionListCallback {
    /**
     * The views, config, texts and inflater used below all come from this activity, so they must
     * be set up before the request returns.
     */
    public final ActiveSessionsActivity activity;

    public ActiveSessionsCallback(ActiveSessionsActivity activeSessionsActivity) {
        this.activity = activeSessionsActivity;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        ActiveSessionsActivity activeSessionsActivity = this.activity;
        if (!activeSessionsActivity.hostActivity.isDestroyed()) {
            activeSessionsActivity.views.loading.setVisibility(View.GONE);
            activeSessionsActivity.views.sessionLoading.setVisibility(View.GONE);
            activeSessionsActivity.views.loading.setVisibility(View.GONE);
            // The device-count label doubles as the error line, and the limit texts are left as
            // they were.
            activeSessionsActivity.views.numberOfCurrentDevicesText.setText(simpleError.getErrorMessage());
            activeSessionsActivity.views.numberOfCurrentDevicesText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess(List<Session> list) {
        ActiveSessionsActivity activeSessionsActivity = this.activity;
        if (!activeSessionsActivity.hostActivity.isDestroyed()) {
            activeSessionsActivity.views.sessionLoading.setVisibility(View.GONE);
            activeSessionsActivity.views.loading.setVisibility(View.GONE);
            // After trimming, a limit of "0" or an empty limit means no cap: the big ratio text is
            // hidden and string becomes the no-limit wording. Otherwise, with limit "3" and two
            // sessions, the big text shows 2/3 in localized digits, built from the untrimmed
            // limit.
            String string = activeSessionsActivity.appConfig.getDeviceSigninLimit().trim();
            if (!string.equals("0") && !string.equals("")) {
                activeSessionsActivity.views.bigDeviceLimitText.setVisibility(View.VISIBLE);
                activeSessionsActivity.views.bigDeviceLimitText.setText(AppUtil.localizeNumbers(activeSessionsActivity.appConfig, list.size() + "/" + activeSessionsActivity.appConfig.getDeviceSigninLimit()));
            } else {
                string = activeSessionsActivity.appText.getSessionNoLimit();
                activeSessionsActivity.views.bigDeviceLimitText.setVisibility(View.GONE);
            }
            activeSessionsActivity.views.numberOfCurrentDevicesText.setText(activeSessionsActivity.appText.getYourDevicesLogedin() + " : " + AppUtil.localizeNumbers(activeSessionsActivity.appConfig, list.size()));
            // Here string is either the trimmed limit or the no-limit text chosen above, so both
            // labels are rebuilt on every success.
            activeSessionsActivity.views.maxDevicesText.setText(activeSessionsActivity.appText.getMaxDeviceToLogin() + " : " + AppUtil.localizeNumbers(activeSessionsActivity.appConfig, string));
            activeSessionsActivity.views.numberOfCurrentDevicesText.setVisibility(View.VISIBLE);
            activeSessionsActivity.views.maxDevicesText.setVisibility(View.VISIBLE);
            // loginData is read once and handed to every delete task, so all rows share one value.
            String loginData = activeSessionsActivity.loginData;
            if (list.size() > 0) {
                // Each session gets its own inflated row, and the index i is captured by the
                // delete task so it can look the session up in this same list later.
                for (int i = 0; i < list.size(); i++) {
                    // With a null parent and false, the row is not attached here, only by the
                    // addView below.
                    View view = activeSessionsActivity.inflater.inflate(R.layout.item_session, null, false);
                    // Bind the item views one by one; the last looked-up id is reported if any is missing
                    int id = R.id.card;
                    CardView cardView = (CardView) ViewFinder.findChildViewById(id, view);
                    if (cardView != null) {
                        id = R.id.close;
                        // The close view must exist, but it is neither bound nor styled.
                        if (ViewFinder.findChildViewById(id, view) != null) {
                            id = R.id.delete_session;
                            CardView deleteSession = (CardView) ViewFinder.findChildViewById(id, view);
                            if (deleteSession != null) {
                                id = R.id.delete_session_text;
                                TextView deleteSessionText = (TextView) ViewFinder.findChildViewById(id, view);
                                if (deleteSessionText != null) {
                                    id = R.id.device_id;
                                    TextView deviceId = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (deviceId != null) {
                                        id = R.id.icon;
                                        IconicsImageView icon = (IconicsImageView) ViewFinder.findChildViewById(id, view);
                                        if (icon != null) {
                                            // The row's root must be a LinearLayout, since it is
                                            // cast before being added.
                                            LinearLayout root = (LinearLayout) view;
                                            id = R.id.title;
                                            TextView title = (TextView) ViewFinder.findChildViewById(id, view);
                                            if (title != null) {
                                                SessionItemBinding itemBinding = new SessionItemBinding(root, cardView, deleteSession, deleteSessionText, deviceId, icon, title);
                                                // Card colors come from the theme helper using the
                                                // dark-theme flag, and both cards get their radius
                                                // from the same call on appConfig.
                                                cardView.setCardBackgroundColor(AppUtil.getThemedColor(activeSessionsActivity.appConfig, activeSessionsActivity.contextActivity, activeSessionsActivity.darkThemeEnabled, activeSessionsActivity.appConfig.getAppEnvironmentBoxesBackgroundColor(), 3));
                                                cardView.setRadius(com.google.android.gms.internal.ads.a_2.a(activeSessionsActivity.appConfig));
                                                deleteSession.setCardBackgroundColor(AppUtil.getThemedColor(activeSessionsActivity.appConfig, activeSessionsActivity.contextActivity, activeSessionsActivity.darkThemeEnabled, activeSessionsActivity.appConfig.getAppEnvironmentDeleteBackgroundColor(), 4));
                                                deleteSession.setRadius(com.google.android.gms.internal.ads.a_2.a(activeSessionsActivity.appConfig));
                                                icon.setColorFilter(AppUtil.getThemedColor(activeSessionsActivity.contextActivity, activeSessionsActivity.appConfig.getMainAppElementsColor(), activeSessionsActivity.darkThemeEnabled, 1), PorterDuff.Mode.SRC_IN);
                                                TextStyler.applyFont(activeSessionsActivity.appConfig, activeSessionsActivity.contextHelper, false, title);
                                                title.setTextColor(AppUtil.getThemedColor(activeSessionsActivity.contextActivity, activeSessionsActivity.appConfig.getAppEnvironmentTextColor(), activeSessionsActivity.darkThemeEnabled, 5));
                                                title.setText(list.get(i).getDeviceName());
                                                TextStyler.applyFont(activeSessionsActivity.appConfig, activeSessionsActivity.contextHelper, true, deviceId);
                                                deviceId.setTextColor(AppUtil.getThemedColor(activeSessionsActivity.contextActivity, activeSessionsActivity.appConfig.getAppEnvironmentTextColor(), activeSessionsActivity.darkThemeEnabled, 2));
                                                deviceId.setText(list.get(i).getDeviceId());
                                                deleteSessionText.setTypeface(activeSessionsActivity.contextHelper.getTypeface(activeSessionsActivity.appConfig.getFontOfAppEnvironment(), true));
                                                // The delete label stays white whatever the
                                                // dark-theme flag is.
                                                deleteSessionText.setTextColor(Color.WHITE);
                                                deleteSessionText.setText(activeSessionsActivity.appText.getRemoveSession());
                                                // The listener gets the whole list plus an index
                                                // rather than the session itself, and the binding so
                                                // the delete action can reach this row's card.
                                                deleteSession.setOnClickListener(new DeleteSessionTask(activeSessionsActivity, list, i, itemBinding, loginData));
                                                activeSessionsActivity.views.yourSessionsRoot.addView(root);
                                                // continue skips the throw below, so reaching the
                                                // throw means some lookup returned null and id holds
                                                // that view's id.
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The failing id is turned into its resource name for the message. One bad row
                    // aborts the loop and leaves earlier rows already added.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
    }
}
