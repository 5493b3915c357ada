/*
 * Builds and holds the view tree of the edit-profile screen. inflate creates the layout with no
 * parent, then runs fifty-seven lookups by resource id in a fixed order and passes the results to
 * the constructor, which only copies each one into a public final field. If any lookup returns
 * null, the labeled block is left early, and the id kept in the shared local id becomes a resource
 * name for the exception message. getRoot hands back the inflated LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AlmelixSpinner;
import views.ViewFinder;

/**
 * Holds the views of the activity_edit_profile layout.
 */
public final class EditProfileBinding {
  /**
   * The inflated layout root itself, not a child. inflate casts it to LinearLayout before storing
   * it, and getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as a plain View, and inflate stores whatever view carries this id without a cast, so any
   * view class is accepted here.
   */
  @NonNull
  public final View actionbar;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Also typed as a plain View, like actionbar, so the layout may use any view class for it
   * without breaking the lookup.
   */
  @NonNull
  public final View backIcon;

  /**
   * inflate casts the found view to AlmelixSpinner, so the layout must declare that class or a
   * subclass at this id.
   */
  @NonNull
  public final AlmelixSpinner citySpinner;

  @NonNull
  public final TextView dataEmail;

  @NonNull
  public final TextView dataPhone;

  /**
   * The edit* EditText fields are only held here; this class neither reads nor writes their text.
   */
  @NonNull
  public final EditText editAddress;

  @NonNull
  public final CardView editCardEmail;

  @NonNull
  public final CardView editCardPhone;

  @NonNull
  public final EditText editCreditCard;

  @NonNull
  public final EditText editMelliCode;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPostalCode;

  @NonNull
  public final TextView editTextEmail;

  @NonNull
  public final TextView editTextPhone;

  @NonNull
  public final CardView emailCard;

  @NonNull
  public final TextView emailChangeLabel;

  /**
   * errorView and formContainer are plain Views found by id with no cast. This binding only stores
   * them; showing or hiding them is left to its callers.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final View formContainer;

  @NonNull
  public final CardView phoneCard;

  @NonNull
  public final TextView phoneChangeLabel;

  @NonNull
  public final IconicsImageView phoneVerifiedIcon;

  @NonNull
  public final TextView phoneVerifiedText;

  @NonNull
  public final AlmelixSpinner provinceSpinner;

  /**
   * The root* fields are plain Views looked up without casts. Each lookup still fails the whole
   * inflate if its id is absent from the layout.
   */
  @NonNull
  public final View rootAddress;

  @NonNull
  public final View rootCity;

  @NonNull
  public final View rootCreditCard;

  @NonNull
  public final View rootEmail;

  @NonNull
  public final View rootMelliCode;

  @NonNull
  public final View rootPhone;

  @NonNull
  public final View rootPostalCode;

  @NonNull
  public final View rootProvince;

  /**
   * saveCard, saveLoading and saveText are three separate views. Nothing here ties their
   * visibility together, so any switching between text and spinner is the caller's job.
   */
  @NonNull
  public final CardView saveCard;

  @NonNull
  public final AVLoadingIndicatorView saveLoading;

  @NonNull
  public final TextView saveText;

  /**
   * Each star* ImageView is found by a cast lookup. A view of another class at that id throws
   * ClassCastException in inflate, rather than the missing-view exception.
   */
  @NonNull
  public final ImageView starAddress;

  @NonNull
  public final ImageView starCity;

  @NonNull
  public final ImageView starCreditCard;

  @NonNull
  public final ImageView starMelliCode;

  @NonNull
  public final ImageView starName;

  @NonNull
  public final ImageView starPostalCode;

  @NonNull
  public final ImageView starProvince;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleCity;

  @NonNull
  public final TextView titleCreditCard;

  @NonNull
  public final TextView titleEmail;

  @NonNull
  public final TextView titleMelliCode;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titlePhone;

  @NonNull
  public final TextView titlePostalCode;

  @NonNull
  public final TextView titleProvince;

  @NonNull
  public final IconicsImageView verifiedIcon;

  @NonNull
  public final TextView verifiedText;

  @NonNull
  public final IconicsImageView verifyIconEmail;

  @NonNull
  public final IconicsImageView verifyIconPhone;

  @NonNull
  public final TextView verifyTextEmail;

  @NonNull
  public final TextView verifyTextPhone;

  public EditProfileBinding(@NonNull LinearLayout rootLayout, @NonNull View actionbar,
      @NonNull TextView actionbarTitle, @NonNull View backIcon, @NonNull AlmelixSpinner citySpinner,
      @NonNull TextView dataEmail, @NonNull TextView dataPhone, @NonNull EditText editAddress,
      @NonNull CardView editCardEmail, @NonNull CardView editCardPhone,
      @NonNull EditText editCreditCard, @NonNull EditText editMelliCode, @NonNull EditText editName,
      @NonNull EditText editPostalCode, @NonNull TextView editTextEmail,
      @NonNull TextView editTextPhone, @NonNull CardView emailCard,
      @NonNull TextView emailChangeLabel, @NonNull View errorView,
      @NonNull View formContainer, @NonNull CardView phoneCard, @NonNull TextView phoneChangeLabel,
      @NonNull IconicsImageView phoneVerifiedIcon,
      @NonNull TextView phoneVerifiedText, @NonNull AlmelixSpinner provinceSpinner,
      @NonNull View rootAddress, @NonNull View rootCity, @NonNull View rootCreditCard,
      @NonNull View rootEmail, @NonNull View rootMelliCode, @NonNull View rootPhone,
      @NonNull View rootPostalCode, @NonNull View rootProvince, @NonNull CardView saveCard,
      @NonNull AVLoadingIndicatorView saveLoading, @NonNull TextView saveText,
      @NonNull ImageView starAddress, @NonNull ImageView starCity,
      @NonNull ImageView starCreditCard, @NonNull ImageView starMelliCode,
      @NonNull ImageView starName, @NonNull ImageView starPostalCode,
      @NonNull ImageView starProvince, @NonNull TextView titleAddress, @NonNull TextView titleCity,
      @NonNull TextView titleCreditCard, @NonNull TextView titleEmail,
      @NonNull TextView titleMelliCode, @NonNull TextView titleName, @NonNull TextView titlePhone,
      @NonNull TextView titlePostalCode, @NonNull TextView titleProvince,
      @NonNull IconicsImageView verifiedIcon, @NonNull TextView verifiedText,
      @NonNull IconicsImageView verifyIconEmail, @NonNull IconicsImageView verifyIconPhone,
      @NonNull TextView verifyTextEmail, @NonNull TextView verifyTextPhone) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.citySpinner = citySpinner;
    this.dataEmail = dataEmail;
    this.dataPhone = dataPhone;
    this.editAddress = editAddress;
    this.editCardEmail = editCardEmail;
    this.editCardPhone = editCardPhone;
    this.editCreditCard = editCreditCard;
    this.editMelliCode = editMelliCode;
    this.editName = editName;
    this.editPostalCode = editPostalCode;
    this.editTextEmail = editTextEmail;
    this.editTextPhone = editTextPhone;
    this.emailCard = emailCard;
    this.emailChangeLabel = emailChangeLabel;
    this.errorView = errorView;
    this.formContainer = formContainer;
    this.phoneCard = phoneCard;
    this.phoneChangeLabel = phoneChangeLabel;
    this.phoneVerifiedIcon = phoneVerifiedIcon;
    this.phoneVerifiedText = phoneVerifiedText;
    this.provinceSpinner = provinceSpinner;
    this.rootAddress = rootAddress;
    this.rootCity = rootCity;
    this.rootCreditCard = rootCreditCard;
    this.rootEmail = rootEmail;
    this.rootMelliCode = rootMelliCode;
    this.rootPhone = rootPhone;
    this.rootPostalCode = rootPostalCode;
    this.rootProvince = rootProvince;
    this.saveCard = saveCard;
    this.saveLoading = saveLoading;
    this.saveText = saveText;
    this.starAddress = starAddress;
    this.starCity = starCity;
    this.starCreditCard = starCreditCard;
    this.starMelliCode = starMelliCode;
    this.starName = starName;
    this.starPostalCode = starPostalCode;
    this.starProvince = starProvince;
    this.titleAddress = titleAddress;
    this.titleCity = titleCity;
    this.titleCreditCard = titleCreditCard;
    this.titleEmail = titleEmail;
    this.titleMelliCode = titleMelliCode;
    this.titleName = titleName;
    this.titlePhone = titlePhone;
    this.titlePostalCode = titlePostalCode;
    this.titleProvince = titleProvince;
    this.verifiedIcon = verifiedIcon;
    this.verifiedText = verifiedText;
    this.verifyIconEmail = verifyIconEmail;
    this.verifyIconPhone = verifyIconPhone;
    this.verifyTextEmail = verifyTextEmail;
    this.verifyTextPhone = verifyTextPhone;
  }

  /**
   * Inflates activity_edit_profile and binds its views. The parent is null and attach is false, so
   * the new tree has no parent and the caller must add it, for example with
   * setContentView(binding.getRoot()). Lookups run in the order below and stop at the first
   * failure. A missing view ends in NullPointerException; a view of the wrong class ends in
   * ClassCastException.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so layout_width and
    // layout_height set on the root element are not applied by this call.
    View root = inflater.inflate(R.layout.activity_edit_profile, null, false);
    // id is assigned just before every lookup. When the block is left it still holds the id that
    // failed, so the message can name it.
    int id;
    // A labeled block used as an early exit: any break missingId skips the return and lands on the
    // exception code after the block. Normal flow never falls off the end, because the block ends
    // in a return.
    missingId: {
      id = R.id.actionbar;
      // A null result is read as the id being absent from the tree under root. It aborts the whole
      // binding; there is no partial result.
      View actionbar = ViewFinder.findChildViewById(id, root);
      if (actionbar == null) {
        break missingId;
      }
      id = R.id.actionbar_title;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another class at this id throws ClassCastException here and never reaches the missing-id
      // message.
      TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (actionbarTitle == null) {
        break missingId;
      }
      id = R.id.back_icon;
      View backIcon = ViewFinder.findChildViewById(id, root);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.city_spinner;
      // Failure order, for example: if both city_spinner and title_name were absent, only
      // city_spinner would be reported, since it is checked first and the block exits on it.
      AlmelixSpinner citySpinner = (AlmelixSpinner) ViewFinder.findChildViewById(id, root);
      if (citySpinner == null) {
        break missingId;
      }
      id = R.id.data_email;
      TextView dataEmail = (TextView) ViewFinder.findChildViewById(id, root);
      if (dataEmail == null) {
        break missingId;
      }
      id = R.id.data_phone;
      TextView dataPhone = (TextView) ViewFinder.findChildViewById(id, root);
      if (dataPhone == null) {
        break missingId;
      }
      id = R.id.edit_address;
      // The EditText casts need that class or a subclass at the id. When AppCompat inflation
      // substitutes AppCompatEditText, the cast still passes, because it is a subclass.
      EditText editAddress = (EditText) ViewFinder.findChildViewById(id, root);
      if (editAddress == null) {
        break missingId;
      }
      id = R.id.edit_card_email;
      CardView editCardEmail = (CardView) ViewFinder.findChildViewById(id, root);
      if (editCardEmail == null) {
        break missingId;
      }
      id = R.id.edit_card_phone;
      CardView editCardPhone = (CardView) ViewFinder.findChildViewById(id, root);
      if (editCardPhone == null) {
        break missingId;
      }
      id = R.id.edit_credit_card;
      EditText editCreditCard = (EditText) ViewFinder.findChildViewById(id, root);
      if (editCreditCard == null) {
        break missingId;
      }
      id = R.id.edit_melli_code;
      EditText editMelliCode = (EditText) ViewFinder.findChildViewById(id, root);
      if (editMelliCode == null) {
        break missingId;
      }
      id = R.id.edit_name;
      EditText editName = (EditText) ViewFinder.findChildViewById(id, root);
      if (editName == null) {
        break missingId;
      }
      id = R.id.edit_postal_code;
      EditText editPostalCode = (EditText) ViewFinder.findChildViewById(id, root);
      if (editPostalCode == null) {
        break missingId;
      }
      id = R.id.email_change_label;
      TextView editTextEmail = (TextView) ViewFinder.findChildViewById(id, root);
      if (editTextEmail == null) {
        break missingId;
      }
      id = R.id.phone_change_label;
      TextView editTextPhone = (TextView) ViewFinder.findChildViewById(id, root);
      if (editTextPhone == null) {
        break missingId;
      }
      id = R.id.email_card;
      // Cards are cast to the AndroidX CardView, so the layout must use that class or a subclass
      // for these ids.
      CardView emailCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (emailCard == null) {
        break missingId;
      }
      id = R.id.email_change_label;
      TextView emailChangeLabel = (TextView) ViewFinder.findChildViewById(id, root);
      if (emailChangeLabel == null) {
        break missingId;
      }
      id = R.id.error_view;
      View errorView = ViewFinder.findChildViewById(id, root);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.form_container;
      View formContainer = ViewFinder.findChildViewById(id, root);
      if (formContainer == null) {
        break missingId;
      }
      id = R.id.phone_card;
      CardView phoneCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (phoneCard == null) {
        break missingId;
      }
      id = R.id.phone_change_label;
      TextView phoneChangeLabel = (TextView) ViewFinder.findChildViewById(id, root);
      if (phoneChangeLabel == null) {
        break missingId;
      }
      id = R.id.phone_verified_icon;
      // The cast requires the layout to declare IconicsImageView or a subclass here; a plain
      // ImageView at this id would throw ClassCastException.
      IconicsImageView phoneVerifiedIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (phoneVerifiedIcon == null) {
        break missingId;
      }
      id = R.id.phone_verified_text;
      TextView phoneVerifiedText = (TextView) ViewFinder.findChildViewById(id, root);
      if (phoneVerifiedText == null) {
        break missingId;
      }
      id = R.id.province_spinner;
      AlmelixSpinner provinceSpinner = (AlmelixSpinner) ViewFinder.findChildViewById(id, root);
      if (provinceSpinner == null) {
        break missingId;
      }
      id = R.id.root_address;
      // Lookups without a cast, like this one, can only fail by being absent; they never throw
      // ClassCastException.
      View rootAddress = ViewFinder.findChildViewById(id, root);
      if (rootAddress == null) {
        break missingId;
      }
      id = R.id.root_city;
      View rootCity = ViewFinder.findChildViewById(id, root);
      if (rootCity == null) {
        break missingId;
      }
      id = R.id.root_credit_card;
      View rootCreditCard = ViewFinder.findChildViewById(id, root);
      if (rootCreditCard == null) {
        break missingId;
      }
      id = R.id.root_email;
      View rootEmail = ViewFinder.findChildViewById(id, root);
      if (rootEmail == null) {
        break missingId;
      }
      id = R.id.root_melli_code;
      View rootMelliCode = ViewFinder.findChildViewById(id, root);
      if (rootMelliCode == null) {
        break missingId;
      }
      id = R.id.root_phone;
      View rootPhone = ViewFinder.findChildViewById(id, root);
      if (rootPhone == null) {
        break missingId;
      }
      id = R.id.root_postal_code;
      View rootPostalCode = ViewFinder.findChildViewById(id, root);
      if (rootPostalCode == null) {
        break missingId;
      }
      id = R.id.root_province;
      View rootProvince = ViewFinder.findChildViewById(id, root);
      if (rootProvince == null) {
        break missingId;
      }
      id = R.id.save_card;
      CardView saveCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (saveCard == null) {
        break missingId;
      }
      id = R.id.save_loading;
      // AVLoadingIndicatorView is stored like any other view and is not started or stopped during
      // binding.
      AVLoadingIndicatorView saveLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (saveLoading == null) {
        break missingId;
      }
      id = R.id.save_text;
      TextView saveText = (TextView) ViewFinder.findChildViewById(id, root);
      if (saveText == null) {
        break missingId;
      }
      id = R.id.star_address;
      ImageView starAddress = (ImageView) ViewFinder.findChildViewById(id, root);
      if (starAddress == null) {
        break missingId;
      }
      id = R.id.star_city;
      ImageView starCity = (ImageView) ViewFinder.findChildViewById(id, root);
      if (starCity == null) {
        break missingId;
      }
      id = R.id.star_credit_card;
      ImageView starCreditCard = (ImageView) ViewFinder.findChildViewById(id, root);
      if (starCreditCard == null) {
        break missingId;
      }
      id = R.id.star_melli_code;
      ImageView starMelliCode = (ImageView) ViewFinder.findChildViewById(id, root);
      if (starMelliCode == null) {
        break missingId;
      }
      id = R.id.star_name;
      ImageView starName = (ImageView) ViewFinder.findChildViewById(id, root);
      if (starName == null) {
        break missingId;
      }
      id = R.id.star_postal_code;
      ImageView starPostalCode = (ImageView) ViewFinder.findChildViewById(id, root);
      if (starPostalCode == null) {
        break missingId;
      }
      id = R.id.star_province;
      ImageView starProvince = (ImageView) ViewFinder.findChildViewById(id, root);
      if (starProvince == null) {
        break missingId;
      }
      id = R.id.title_address;
      TextView titleAddress = (TextView) ViewFinder.findChildViewById(id, root);
      if (titleAddress == null) {
        break missingId;
      }
      id = R.id.title_city;
      TextView titleCity = (TextView) ViewFinder.findChildViewById(id, root);
      if (titleCity == null) {
        break missingId;
      }
      id = R.id.title_credit_card;
      TextView titleCreditCard = (TextView) ViewFinder.findChildViewById(id, root);
      if (titleCreditCard == null) {
        break missingId;
      }
      id = R.id.title_email;
      TextView titleEmail = (TextView) ViewFinder.findChildViewById(id, root);
      if (titleEmail == null) {
        break missingId;
      }
      id = R.id.title_melli_code;
      TextView titleMelliCode = (TextView) ViewFinder.findChildViewById(id, root);
      if (titleMelliCode == null) {
        break missingId;
      }
      id = R.id.title_name;
      TextView titleName = (TextView) ViewFinder.findChildViewById(id, root);
      if (titleName == null) {
        break missingId;
      }
      id = R.id.title_phone;
      TextView titlePhone = (TextView) ViewFinder.findChildViewById(id, root);
      if (titlePhone == null) {
        break missingId;
      }
      id = R.id.title_postal_code;
      TextView titlePostalCode = (TextView) ViewFinder.findChildViewById(id, root);
      if (titlePostalCode == null) {
        break missingId;
      }
      id = R.id.title_province;
      TextView titleProvince = (TextView) ViewFinder.findChildViewById(id, root);
      if (titleProvince == null) {
        break missingId;
      }
      id = R.id.verified_icon;
      IconicsImageView verifiedIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (verifiedIcon == null) {
        break missingId;
      }
      id = R.id.verified_text;
      TextView verifiedText = (TextView) ViewFinder.findChildViewById(id, root);
      if (verifiedText == null) {
        break missingId;
      }
      id = R.id.verify_icon_email;
      IconicsImageView verifyIconEmail = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (verifyIconEmail == null) {
        break missingId;
      }
      id = R.id.verify_icon_phone;
      IconicsImageView verifyIconPhone = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (verifyIconPhone == null) {
        break missingId;
      }
      id = R.id.verify_text_email;
      TextView verifyTextEmail = (TextView) ViewFinder.findChildViewById(id, root);
      if (verifyTextEmail == null) {
        break missingId;
      }
      // This is the last lookup. Its failure is still reported correctly, because id was set to
      // verify_text_phone just before it.
      id = R.id.verify_text_phone;
      TextView verifyTextPhone = (TextView) ViewFinder.findChildViewById(id, root);
      if (verifyTextPhone == null) {
        break missingId;
      }
      // Reached only when all fifty-seven lookups succeeded. root is cast to LinearLayout, so a
      // layout whose root element is another class throws ClassCastException here even though
      // every child was found. Arguments follow the constructor's parameter order exactly, and
      // swapping two of the same type would compile and bind the wrong view.
      return new EditProfileBinding((LinearLayout) root, actionbar, actionbarTitle, backIcon,
          citySpinner, dataEmail, dataPhone, editAddress, editCardEmail, editCardPhone,
          editCreditCard, editMelliCode, editName, editPostalCode, editTextEmail, editTextPhone,
          emailCard, emailChangeLabel, errorView, formContainer, phoneCard,
          phoneChangeLabel, phoneVerifiedIcon, phoneVerifiedText, provinceSpinner,
          rootAddress, rootCity, rootCreditCard, rootEmail, rootMelliCode, rootPhone,
          rootPostalCode, rootProvince, saveCard, saveLoading, saveText, starAddress, starCity,
          starCreditCard, starMelliCode, starName, starPostalCode, starProvince, titleAddress,
          titleCity, titleCreditCard, titleEmail, titleMelliCode, titleName, titlePhone,
          titlePostalCode, titleProvince, verifiedIcon, verifiedText, verifyIconEmail,
          verifyIconPhone, verifyTextEmail, verifyTextPhone);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable. For an id unknown to the resources it
    // would throw Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    // The message is the fixed prefix plus a name of the form package:id/city_spinner. Views found
    // before the failure are dropped along with the inflated tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same LinearLayout stored as rootLayout, typed narrowly so callers can use
   * LinearLayout methods without a cast.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

}
