/*
 * Shows a ticket's replies as chat-style cards whose text and attachment arrive encrypted and are
 * decrypted asynchronously through NativeStringParser. The adapter declares no constructor, so the
 * owner must assign replies, activity, appConfig, stringParser, fontProvider, listener and isDark
 * before the list binds. Each bind clears the text and the attachment link, then starts
 * ReplyTextCallback and, for a non-blank attachment, AttachmentTextCallback; these fill the views
 * later. The same bind reformats the date for the configured calendar, then colours and indents
 * the card by whether the author is the user.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TicketReplyBinding;

import dates.JalaliDate;

import hijri.HijriCalendar;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.TicketReply;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import views.ViewFinder;

public final class TicketReplyAdapter extends RecyclerView.Adapter<TicketReplyAdapter.ReplyViewHolder> {

    public List<TicketReply> replies;
    public AppCompatActivity activity;
    public AppConfig appConfig;
    public NativeStringParser stringParser;
    public FontProvider fontProvider;
    public ReplyClickListener listener;
    public boolean isDark;

    /**
     * Declares no methods. AttachmentTextCallback casts the listener to TicketShowListener, so the
     * listener must be one for attachment clicks to work.
     */
    public interface ReplyClickListener {}

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated unattached and its four required children are looked up in turn.
        // id always holds the last lookup tried, so when one fails the exception names that
        // missing view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticket_reply, parent, false);
        int id = R.id.attachment_dl;
        TextView attachmentDl = (TextView) ViewFinder.findChildViewById(id, view);
        if (attachmentDl != null) {
            id = R.id.card;
            CardView card = (CardView) ViewFinder.findChildViewById(id, view);
            if (card != null) {
                id = R.id.reply_date;
                TextView replyDate = (TextView) ViewFinder.findChildViewById(id, view);
                if (replyDate != null) {
                    id = R.id.reply_text;
                    TextView replyText = (TextView) ViewFinder.findChildViewById(id, view);
                    if (replyText != null) {
                        // The layout's root must be a LinearLayout or this cast throws. It is
                        // passed to the binding twice.
                        LinearLayout root = (LinearLayout) view;
                        TicketReplyBinding binding =
                                new TicketReplyBinding(root, root, attachmentDl, replyDate, replyText, card);
                        return new ReplyViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
        TicketReply reply = replies.get(position);
        TicketReplyBinding binding = holder.binding;

        // Setup fonts
        binding.replyText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.replyDate.setTypeface(
                fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        binding.replyText.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDark, 5));
        binding.replyDate.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDark, 5));
        // Set reply text
        binding.replyText.setText("");
        // The text is cleared first, so a recycled holder does not show the previous reply while
        // this one decrypts. ReplyTextCallback fills it in on success.
        stringParser.decryptAsync(reply.getText(),new ReplyTextCallback(holder));
        // Handle attachment
        binding.attachmentDl.setText("");
        // The link starts hidden and is made visible only by the callback once decryption of a
        // non-blank attachment succeeds.
        binding.attachmentDl.setVisibility(View.GONE);
        // Blank or whitespace-only attachments skip decryption, which leaves the link hidden.
        if (!reply.getAttachment().trim().equals("")){
            stringParser.decryptAsync(reply.getAttachment(),new AttachmentTextCallback(holder));
        }

        // Format date
        String formattedDate = reply.getDate();
        // The input must match yyyy-MM-dd HH:mm:ss. If parsing or formatting throws, the raw date
        // string remains the shown value.
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            java.util.Date parsedDate = inputFormat.parse(reply.getDate());
            Calendar mcurrentDate = Calendar.getInstance();
            mcurrentDate.setTime(parsedDate);
            // Only year, month and day feed the Jalali conversion. GregorianCalendar takes the
            // same 0-based month that Calendar.MONTH returns.
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mdayYear = mcurrentDate.get(Calendar.MONTH);
            int mDay  = mcurrentDate.get(Calendar.DAY_OF_MONTH);
            GregorianCalendar myDate = new GregorianCalendar(mYear, mdayYear, mDay);
            JalaliDate myDateJalali = new JalaliDate(0);
            myDateJalali.setDate(myDate);
            // The calendar type is compared after trimming: "jalali", "gregorian" and "hijri" each
            // pick a calendar, and anything else falls back to numeric Gregorian day/month/year.
            // Every branch appends the Calendar.HOUR value (the 12-hour field, 0 to 11) and an
            // unpadded minute, so 14:05 becomes 2:5, then localizes the digits.
            if (appConfig.getAppCalendarType().trim().equals("jalali")) {
                if (appConfig.getAppCalendarShowMonthType().trim().equals("name")) {
                    formattedDate = myDateJalali.day + " "
                                    + myDateJalali.getMonthName() + " "
                                    + myDateJalali.year + " - "
                                    + mcurrentDate.get(Calendar.HOUR) + ":" + mcurrentDate.get(Calendar.MINUTE);
                    formattedDate = AppUtil.localizeNumbers(appConfig, formattedDate);
                }else {
                    // Numeric Jalali order is year/month/day, unlike the numeric Gregorian
                    // day/month/year form.
                    formattedDate = myDateJalali.year + "/"
                                    + myDateJalali.month + "/"
                                    + myDateJalali.day + " - "
                                    + mcurrentDate.get(Calendar.HOUR) + ":" + mcurrentDate.get(Calendar.MINUTE);
                    formattedDate = AppUtil.localizeNumbers(appConfig, formattedDate);
                }
            } else if (appConfig.getAppCalendarType().trim().equals("gregorian")) {
                if (appConfig.getAppCalendarShowMonthType().trim().equals("name")) {
                    // The "name" style uses the full US-locale month name, such as "March".
                    SimpleDateFormat formatter = new SimpleDateFormat("MMMM", Locale.US);
                    formattedDate = mcurrentDate.get(Calendar.DAY_OF_MONTH) + " "
                            + formatter.format(mcurrentDate.getTime()) + " "
                            +  mcurrentDate.get(Calendar.YEAR) + " - "
                            + mcurrentDate.get(Calendar.HOUR) + ":" + mcurrentDate.get(Calendar.MINUTE);
                    formattedDate = AppUtil.localizeNumbers(appConfig, formattedDate);
                }else {
                    formattedDate = mcurrentDate.get(Calendar.DAY_OF_MONTH) + "/"
                                    + (mcurrentDate.get(Calendar.MONTH) + 1) + "/"
                                    + mcurrentDate.get(Calendar.YEAR) + " - "
                                    + mcurrentDate.get(Calendar.HOUR) + ":" + mcurrentDate.get(Calendar.MINUTE);
                    formattedDate = AppUtil.localizeNumbers(appConfig, formattedDate);
                }
            } else if (appConfig.getAppCalendarType().trim().equals("hijri")) {
                // The Hijri calendar gets the full parsed instant. Its month name is requested in
                // short style for the Arabic locale.
                HijriCalendar hijriCalendar = new HijriCalendar();
                hijriCalendar.setTime(mcurrentDate.getTime());
                if (appConfig.getAppCalendarShowMonthType().trim().equals("name")) {
                    String monthName = hijriCalendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, new Locale("ar"));
                    formattedDate = hijriCalendar.get(Calendar.DAY_OF_MONTH) + " "
                                    + monthName + " "
                                    + hijriCalendar.get(Calendar.YEAR) + " - "
                            + mcurrentDate.get(Calendar.HOUR) + ":" + mcurrentDate.get(Calendar.MINUTE);
                    formattedDate = AppUtil.localizeNumbers(appConfig, formattedDate);
                }else {
                    // Numeric Hijri order is year/month/day, with 1 added because Calendar months
                    // start at 0.
                    formattedDate = hijriCalendar.get(Calendar.YEAR) + "/"
                                    + (hijriCalendar.get(Calendar.MONTH) + 1) + "/"
                                    + hijriCalendar.get(Calendar.DAY_OF_MONTH) + " - "
                            + mcurrentDate.get(Calendar.HOUR) + ":" + mcurrentDate.get(Calendar.MINUTE);
                    formattedDate = AppUtil.localizeNumbers(appConfig, formattedDate);
                }
            } else {
                formattedDate = mcurrentDate.get(Calendar.DAY_OF_MONTH) + "/"
                                + (mcurrentDate.get(Calendar.MONTH) + 1) + "/"
                                + mcurrentDate.get(Calendar.YEAR) + " - "
                                + mcurrentDate.get(Calendar.HOUR) + ":" + mcurrentDate.get(Calendar.MINUTE);
                formattedDate = AppUtil.localizeNumbers(appConfig, formattedDate);
            }
        } catch (Exception ignored) {}
        binding.replyDate.setText(formattedDate);

        // Set alignment and background based on user/admin
        if (reply.getRuleLabel().trim().equals("user")) {
            binding.card.setCardBackgroundColor(AppUtil.getThemedBackgroundColor(
                    appConfig, activity, isDark, appConfig.getAppEnvironmentTicketsUserReplyBoxColor(), 5));
            binding.replyContainer.setPadding(AppUtil.dpToPx(60), 0, 0, 0);
        } else {
            binding.card.setCardBackgroundColor(AppUtil.getThemedBackgroundColor(
                    appConfig, activity, isDark, appConfig.getAppEnvironmentTicketsAdminReplyBoxColor(), 4));
            binding.replyContainer.setPadding(0, 0, AppUtil.dpToPx(60), 0);
        }

        binding.card.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    /**
     * The holder exposes its adapter so the decryption callbacks can reach its config, fonts,
     * activity and listener.
     */
    public final class ReplyViewHolder extends RecyclerView.ViewHolder {
        // The owning adapter, read by the text callbacks.
        public final TicketReplyAdapter adapter = TicketReplyAdapter.this;
        public final TicketReplyBinding binding;

        public ReplyViewHolder(@NonNull TicketReplyBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
