/*
 * Runs the post screen's find-in-page on each text change. It first clears old highlights from
 * every row and resets navigation. For a query of at least two characters, it then highlights
 * every match in single-text rows and table cells, counts the matches and shows "1/N" or "0/0".
 * Both passes update each row's TextView or list of cell TextViews in place and write the model
 * back into postRows. A count above zero enables the up/down buttons and schedules a
 * PostLoadRunnable after 200 ms.
 */
package ir.almelix.mpapp.activities;

import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.postrow.PostRowModel;

import java.util.List;

public final class SearchTextWatcher2 implements TextWatcher {
    public final PostActivity activity;

    public SearchTextWatcher2(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // First pass removes every BackgroundColorSpan from every row, so the previous query's
        // highlights never linger, even when the new query is empty or too short.
        for (int rowIndex = 0; rowIndex < this.activity.postRows.size(); rowIndex++) {
            PostRowModel postRowModel = this.activity.postRows.get(rowIndex);
            if (postRowModel.getTextView() != null) {
                TextView textView = postRowModel.getTextView();
                // Copying the shown text into a new SpannableString keeps its other spans, so only
                // the background highlights are dropped.
                SpannableString spannableString = new SpannableString(textView.getText());
                for (BackgroundColorSpan removeSpan : spannableString.getSpans(0, spannableString.length(), BackgroundColorSpan.class)) {
                    spannableString.removeSpan(removeSpan);
                }
                textView.setText(spannableString);
                postRowModel.setTextView(textView);
            } else if (postRowModel.getAllTableTvs() != null) {
                List<TextView> allTableTvs = postRowModel.getAllTableTvs();
                for (int cellIndex = 0; cellIndex < allTableTvs.size(); cellIndex++) {
                    TextView textView2 = allTableTvs.get(cellIndex);
                    SpannableString spannableString2 = new SpannableString(textView2.getText());
                    for (BackgroundColorSpan removeSpan2 : spannableString2.getSpans(0, spannableString2.length(), BackgroundColorSpan.class)) {
                        spannableString2.removeSpan(removeSpan2);
                    }
                    textView2.setText(spannableString2);
                }
                postRowModel.setAllTableTvs(allTableTvs);
            }
            this.activity.postRows.set(rowIndex, postRowModel);
        }
        // Navigation restarts at the first hit and stays disabled and dimmed to half alpha until
        // matches are found.
        this.activity.pageNumber = 1;
        this.activity.binding.findInPageDown.setEnabled(false);
        this.activity.binding.findInPageUp.setEnabled(false);
        this.activity.binding.findInPageDown.setAlpha(0.5f);
        this.activity.binding.findInPageUp.setAlpha(0.5f);
        String trimmedText = TrackSelectionCreator.getTrimmedText(this.activity.binding.findInPageEt);
        // An empty query hides the whole find bar and stops here.
        if (!trimmedText.equals("")) {
            this.activity.binding.findInPageLayout.setVisibility(View.VISIBLE);
            // Queries shorter than two characters are not searched: "a" skips to blanking the
            // result text, while the bar stays visible.
            if (trimmedText.length() >= 2) {
                this.activity.binding.findInPageLoading.setVisibility(View.VISIBLE);
                this.activity.pendingData = trimmedText;
                this.activity.binding.findInPageLoading.setVisibility(View.VISIBLE);
                this.activity.binding.findInPageResult.setVisibility(View.VISIBLE);
                this.activity.binding.findInPageResult.setText("");
                // Matches are counted on each row's string data through AppUtil.countOccurrences,
                // while highlighting works on the text the views show.
                int matchCount = 0;
                for (int rowIndex = 0; rowIndex < this.activity.postRows.size(); rowIndex++) {
                    PostRowModel postRowModel2 = this.activity.postRows.get(rowIndex);
                    if (postRowModel2.getStringData().contains(trimmedText)) {
                        String stringData = postRowModel2.getStringData();
                        matchCount += AppUtil.countOccurrences(stringData, trimmedText);
                        if (postRowModel2.getTextView() != null) {
                            TextView textView3 = postRowModel2.getTextView();
                            if (postRowModel2.getStringData().contains(trimmedText)) {
                                String searchActivityHighlightColor = this.activity.appConfig.getSearchActivityHighlightColor();
                                SpannableString spannableString3 = new SpannableString(textView3.getText());
                                // The search resumes after the end of the previous hit, so matches
                                // never overlap: "aaaa" with query "aa" gives spans at 0 and 2.
                                for (int indexOf = spannableString3.toString().indexOf(trimmedText); indexOf > -1; indexOf = spannableString3.toString().indexOf(trimmedText, trimmedText.length() + indexOf)) {
                                    // Each hit gets its own span in the app config's search
                                    // highlight color; EXCLUSIVE_EXCLUSIVE stops a span from
                                    // growing when text is inserted at its edges.
                                    spannableString3.setSpan(new BackgroundColorSpan(AppUtil.parseColor(searchActivityHighlightColor)), indexOf, trimmedText.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                textView3.setText(spannableString3);
                            }
                            postRowModel2.setTextView(textView3);
                        } else if (postRowModel2.getAllTableTvs() != null) {
                            List<TextView> allTableTvs2 = postRowModel2.getAllTableTvs();
                            for (int cellIndex = 0; cellIndex < allTableTvs2.size(); cellIndex++) {
                                // Cells are matched on trimmed text, and highlighting each
                                // matching cell is left to AppUtil.highlightText.
                                if (allTableTvs2.get(cellIndex).getText().toString().trim().contains(trimmedText)) {
                                    AppUtil.highlightText(this.activity.appConfig.getSearchActivityHighlightColor(), allTableTvs2.get(cellIndex), trimmedText);
                                }
                            }
                            postRowModel2.setAllTableTvs(allTableTvs2);
                        }
                    }
                    this.activity.postRows.set(rowIndex, postRowModel2);
                }
                // A positive count turns navigation on and reports the first hit as current: 5
                // hits shows "1/5".
                if (matchCount > 0) {
                    this.activity.binding.findInPageDown.setAlpha(1.0f);
                    this.activity.binding.findInPageUp.setAlpha(1.0f);
                    this.activity.binding.findInPageDown.setEnabled(true);
                    this.activity.binding.findInPageUp.setEnabled(true);
                    this.activity.binding.findInPageResult.setText("1/" + matchCount);
                    // Deferred by 200 ms through a Handler on the calling thread's Looper, with
                    // the trimmed query passed along.
                    new Handler().postDelayed(new PostLoadRunnable(this.activity, trimmedText), 200);
                } else {
                    this.activity.binding.findInPageDown.setAlpha(0.5f);
                    this.activity.binding.findInPageUp.setAlpha(0.5f);
                    this.activity.binding.findInPageDown.setEnabled(false);
                    this.activity.binding.findInPageUp.setEnabled(false);
                    this.activity.binding.findInPageResult.setText("0/0");
                }
                this.activity.binding.findInPageResult.setVisibility(View.VISIBLE);
                this.activity.binding.findInPageLoading.setVisibility(View.GONE);
                // Stores the total hit count on the activity, which is 0 when nothing matched.
                this.activity.loadCount = matchCount;
                return;
            }
            // One-character query: no count is shown and the loading indicator is hidden.
            this.activity.binding.findInPageResult.setText("");
            this.activity.binding.findInPageLoading.setVisibility(View.GONE);
            return;
        }
        this.activity.binding.findInPageResult.setText("");
        this.activity.binding.findInPageLayout.setVisibility(View.GONE);
        this.activity.binding.findInPageLoading.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
