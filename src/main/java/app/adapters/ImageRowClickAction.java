/*
 * Launches the target of an image row on click, passing the row's intent type and data to an
 * IntentLauncher built from the adapter's parent view, activity, decorator and root config.
 */
package app.adapters;

import listeners.ClickAction;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.homeitems.ImageRow;

public final class ImageRowClickAction extends ClickAction {

	private final ImageRowAdapter.ImageRowViewHolder holder;
	private final ImageRow imageRow;


	public ImageRowClickAction(ImageRowAdapter.ImageRowViewHolder holder, ImageRow imageRow) {
		this.holder = holder;
		this.imageRow = imageRow;
	}


	@Override
	public void onAction() {
		new IntentLauncher(
				holder.adapter.parentView,
				holder.adapter.activity,
				holder.adapter.decorator,
				holder.adapter.rootConfig
		).launch(imageRow.getIntentType(), imageRow.getIntentData());
	}
}
