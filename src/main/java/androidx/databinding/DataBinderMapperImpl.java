/*
 * Chooses and builds the binding object for an inflated data-binding layout. The root view's tag
 * is the lookup key into BINDINGS, a static table that is filled once when the class loads and
 * only read after that. Each entry is a constructor reference, and getDataBinder calls it with the
 * component and the root view. getLayoutId works the other way: it checks a tag against the same
 * table, then turns the tag's name part into an R.layout id by reflection. A layout missing from
 * BINDINGS therefore gets an exception from getDataBinder and 0 from getLayoutId.
 */
package androidx.databinding;

import android.view.View;

import com.dalnoro.apps.R;
import com.dalnoro.apps.databinding.ConcertDetailPageActivityByLoggedBindingImpl;
import com.dalnoro.apps.databinding.ConcertDetailPageActivityByLoggedBindingW600dpImpl;
import com.dalnoro.apps.databinding.ConcertDetailPageActivityByNoLoginBindingImpl;
import com.dalnoro.apps.databinding.ConcertDetailPageActivityByNoLoginBindingW600dpImpl;
import com.dalnoro.apps.databinding.FragmentHomeBannerBindingImpl;
import com.dalnoro.apps.databinding.FragmentHomeBeynondNextBindingImpl;
import com.dalnoro.apps.databinding.FragmentHomeNoticeBindingImpl;
import com.dalnoro.apps.databinding.FragmentHomeVodBindingImpl;
import com.dalnoro.apps.databinding.HomePageActivityBindingImpl;
import com.dalnoro.apps.databinding.ItemConcertDetailVideoBindingImpl;
import com.dalnoro.apps.databinding.ItemHomeBeyondNextBindingImpl;
import com.dalnoro.apps.databinding.ItemHomeImageBannerBindingImpl;
import com.dalnoro.apps.databinding.ItemHomeImageBannerBindingW600dpImpl;
import com.dalnoro.apps.databinding.ItemHomeNoticeBindingImpl;
import com.dalnoro.apps.databinding.ItemHomeVideoBannerBindingImpl;
import com.dalnoro.apps.databinding.ItemProgressLoadingBindingImpl;
import com.dalnoro.apps.databinding.MenuPageActivityBindingImpl;
import com.dalnoro.apps.databinding.ItemNoticePageBindingImpl;
import com.dalnoro.apps.databinding.ItemFaqPageBindingImpl;
import com.dalnoro.apps.databinding.ItemInquiryPageBindingImpl;
import com.dalnoro.apps.databinding.ItemTicketBindingImpl;
import com.dalnoro.apps.databinding.ItemStickerBindingImpl;
import com.dalnoro.apps.databinding.ListPageActivityBindingImpl;
import com.dalnoro.apps.databinding.InquiryPageActivityBindingImpl;
import com.dalnoro.apps.databinding.DetailPageActivityBindingImpl;
import com.dalnoro.apps.databinding.TextPageActivityBindingImpl;
import com.dalnoro.apps.databinding.MyBeyondPageActivityBindingImpl;
import com.dalnoro.apps.databinding.UserUpdatePageActivityBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The data binding processor does not run in this build, so this mapper is written by hand: it
 * picks a layout's binding class by the tag of the layout's root view, "layout/NAME_0" or
 * "layout-w600dp/NAME_0". A layout inflated through DataBindingUtil gets one line in BINDINGS.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Matches the (DataBindingComponent, View) constructors of the binding classes, so each table
   * entry can be written as Impl::new and no binding exists until a layout is inflated.
   */
  private interface BindingFactory {
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  /**
   * The key is the full root tag, folder included, so a layout with a w600dp variant has two
   * entries, one per folder, each pointing at its own binding class.
   */
  private static final Map<String, BindingFactory> BINDINGS = new HashMap<>();

  static {
    // Every key ends in _0, the index of the root view; getLayoutId strips that suffix and the
    // folder to get back the layout name.
    BINDINGS.put("layout/concert_detail_page_activity_by_logged_0", ConcertDetailPageActivityByLoggedBindingImpl::new);
    BINDINGS.put("layout-w600dp/concert_detail_page_activity_by_logged_0", ConcertDetailPageActivityByLoggedBindingW600dpImpl::new);
    BINDINGS.put("layout/concert_detail_page_activity_by_no_login_0", ConcertDetailPageActivityByNoLoginBindingImpl::new);
    BINDINGS.put("layout-w600dp/concert_detail_page_activity_by_no_login_0", ConcertDetailPageActivityByNoLoginBindingW600dpImpl::new);
    BINDINGS.put("layout/fragment_home_banner_0", FragmentHomeBannerBindingImpl::new);
    BINDINGS.put("layout/fragment_home_beynond_next_0", FragmentHomeBeynondNextBindingImpl::new);
    BINDINGS.put("layout/fragment_home_notice_0", FragmentHomeNoticeBindingImpl::new);
    BINDINGS.put("layout/fragment_home_vod_0", FragmentHomeVodBindingImpl::new);
    BINDINGS.put("layout/home_page_activity_0", HomePageActivityBindingImpl::new);
    BINDINGS.put("layout/item_concert_detail_video_0", ItemConcertDetailVideoBindingImpl::new);
    BINDINGS.put("layout/item_home_beyond_next_0", ItemHomeBeyondNextBindingImpl::new);
    BINDINGS.put("layout/item_home_image_banner_0", ItemHomeImageBannerBindingImpl::new);
    BINDINGS.put("layout-w600dp/item_home_image_banner_0", ItemHomeImageBannerBindingW600dpImpl::new);
    BINDINGS.put("layout/item_home_notice_0", ItemHomeNoticeBindingImpl::new);
    BINDINGS.put("layout/item_home_video_banner_0", ItemHomeVideoBannerBindingImpl::new);
    BINDINGS.put("layout/item_progress_loading_0", ItemProgressLoadingBindingImpl::new);
    BINDINGS.put("layout/menu_page_activity_0", MenuPageActivityBindingImpl::new);
    BINDINGS.put("layout/item_notice_page_0", ItemNoticePageBindingImpl::new);
    BINDINGS.put("layout/item_faq_page_0", ItemFaqPageBindingImpl::new);
    BINDINGS.put("layout/item_inquiry_page_0", ItemInquiryPageBindingImpl::new);
    BINDINGS.put("layout/item_ticket_0", ItemTicketBindingImpl::new);
    BINDINGS.put("layout/item_sticker_0", ItemStickerBindingImpl::new);
    BINDINGS.put("layout/list_page_activity_0", ListPageActivityBindingImpl::new);
    BINDINGS.put("layout/inquiry_page_activity_0", InquiryPageActivityBindingImpl::new);
    BINDINGS.put("layout/detail_page_activity_0", DetailPageActivityBindingImpl::new);
    BINDINGS.put("layout/text_page_activity_0", TextPageActivityBindingImpl::new);
    BINDINGS.put("layout/my_beyond_page_activity_0", MyBeyondPageActivityBindingImpl::new);
    BINDINGS.put("layout/user_update_page_activity_0", UserUpdatePageActivityBindingImpl::new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The root tag alone decides the class, so the same layout inflated from layout-w600dp yields
    // its W600dp binding.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // HashMap.get compares by equals, so a String tag matches its key even though it is passed as
    // an Object; a tag of any other type finds nothing.
    BindingFactory factory = BINDINGS.get(tag);
    if (factory == null) {
      throw new IllegalArgumentException("No binding for the layout tag " + tag);
    }
    // Each call builds a new binding around the given root through the constructor reference;
    // nothing is cached.
    return factory.create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No bound layout has a <merge> root.
    return null;
  }

  /**
   * The layout of a root tag such as "layout/fragment_home_banner_0", or 0 when none is bound.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag or a tag outside the table gives 0 before any reflection is tried.
    if (tag == null || !BINDINGS.containsKey(tag)) {
      return 0;
    }
    // Keeps the text between the first slash and the last underscore:
    // "layout-w600dp/item_home_image_banner_0" gives "item_home_image_banner", the same name as
    // its layout/ twin, so both tags resolve to one id.
    String name = tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'));
    try {
      // Reads the static int field of that name on R.layout; a missing field lands in the catch
      // and gives 0.
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
