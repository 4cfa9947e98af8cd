/*
 * Binds the product details layout's view tree to typed fields, so callers reach each child view
 * without repeating id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated root to bind directly. bind walks
 * a fixed list of ids and throws at the first id that has no matching child. Only when every id
 * resolves does it call the private constructor, which copies each view into a final field. The
 * FrameLayout root is exposed both through getRoot and as productDetRoot, and the bottomView field
 * holds a nested binding rather than a raw view.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;
import com.obvomex.baselibrary.custompost.AMSPostListView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances exist only after bind has found every required child, because the constructor is
 * private and bind is its only caller, so each public field refers to a view that was present at
 * bind time. All fields are final. A binding never follows later changes to the tree: a view
 * removed or replaced afterwards keeps its old reference here.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot; it is the same object
   * that productDetRoot holds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmsComposeView acvAddCartBackground;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  /**
   * Holds a binding for the nested layout rather than the view itself; bind builds it from the
   * child with id bottomView, so its own fields come from that subtree.
   */
  @NonNull
  public final BottomSheetProductDetailsBinding bottomView;

  @NonNull
  public final Button btnAddCart;

  /**
   * Its declared type is LinearLayout, so only LinearLayout and View methods are reachable on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout btnInApp;

  @NonNull
  public final CardView clBack;

  @NonNull
  public final CardView clCart;

  @NonNull
  public final LinearLayout clDetailsParent;

  @NonNull
  public final CardView clShare;

  /**
   * clBack, clCart, clShare and clWishlist are CardViews, but this field is a LinearLayout. If the
   * layout element under this id changes class, this field's type must change too, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout clSku;

  @NonNull
  public final CardView clWishlist;

  /**
   * This field is a ComposeView, while cvDiscount, which shares the prefix, is a CardView.
   */
  @NonNull
  public final ComposeView cvAdditionalInfo;

  @NonNull
  public final CardView cvDiscount;

  @NonNull
  public final ImageView imgInApp;

  @NonNull
  public final ImageView ivAddQuantity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivEmptyDetails;

  @NonNull
  public final ImageView ivEmptyProduct;

  @NonNull
  public final ImageView ivMoreReviews;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ImageView ivProductImage1;

  @NonNull
  public final ImageView ivProductImage2;

  @NonNull
  public final ImageView ivProductImage3;

  @NonNull
  public final ImageView ivRewards;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSubtractQuantity;

  @NonNull
  public final ImageView ivWishlist;

  @NonNull
  public final LinearLayout llAdBottom;

  @NonNull
  public final LinearLayout llAdTop;

  @NonNull
  public final LinearLayout llAddQuantity;

  @NonNull
  public final LinearLayout llAdditionalInfo;

  @NonNull
  public final LinearLayout llAdditionalInfoContainer;

  @NonNull
  public final LinearLayout llRelatedProducts;

  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final LinearLayout llReviewsRating;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final LinearLayout llSubtractQuantity;

  @NonNull
  public final LinearLayout llWriteReview;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same object as rootView and as getRoot's result; bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final FrameLayout productDetRoot;

  @NonNull
  public final AMSPostListView productsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar rbProductRating;

  @NonNull
  public final RelativeLayout rlCartButtons;

  @NonNull
  public final RelativeLayout rlCartButtonsParent;

  @NonNull
  public final RelativeLayout rlCartCount;

  @NonNull
  public final RelativeLayout rlFreePlan;

  @NonNull
  public final RelativeLayout rlMainProductImage;

  @NonNull
  public final RecyclerView rvRelatedProducts;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final RecyclerView rvVariations;

  @NonNull
  public final ComposeView shimmerComposeView;

  @NonNull
  public final ComposeView shimmerRelatedProducts;

  @NonNull
  public final ComposeView shimmerReviewCount;

  @NonNull
  public final ComposeView shimmerVariations;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvCustomerReviews;

  @NonNull
  public final TextView tvDiscountPercentage;

  @NonNull
  public final TextView tvFreePlan;

  @NonNull
  public final TextView tvInApp;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  /**
   * Declared as EditText rather than TextView, so its getText returns an Editable instead of a
   * plain CharSequence.
   */
  @NonNull
  public final EditText tvProductQuantity;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvSkuLabel;

  @NonNull
  public final TextView tvSkuValue;

  @NonNull
  public final TextView tvTotalRating;

  @NonNull
  public final TextView tvWriteReview;

  /**
   * This field and the other view-prefixed fields, apart from viewPager, are typed only as View,
   * so only View methods such as setVisibility are reachable on them without a cast.
   */
  @NonNull
  public final View viewAdditionalInfo;

  @NonNull
  public final View viewLongDescription;

  /**
   * Unlike its view-prefixed neighbours, this field is a ViewPager2. tabLayout is a separate
   * field, and this class creates no link between the two.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewProductImages;

  @NonNull
  public final View viewRelatedProducts;

  @NonNull
  public final View viewReviews;

  @NonNull
  public final View viewRewards;

  @NonNull
  public final View viewShortDescription;

  @NonNull
  public final View viewVariableDescription;

  @NonNull
  public final View viewVariations;

  /**
   * The three WebView fields are stored exactly as found; this class applies no settings or
   * content to them.
   */
  @NonNull
  public final WebView webLongDescription;

  @NonNull
  public final WebView webShortDescription;

  @NonNull
  public final WebView webVariableDescription;

  /**
   * Private, so bind is the only way to create a binding; it stores each argument unchanged and
   * runs no checks of its own, relying on bind having rejected every null lookup first.
   */
  private FragmentProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AmsComposeView acvAddCartBackground, @NonNull AMSTitleBar amsTitleBar,
      @NonNull BottomSheetProductDetailsBinding bottomView, @NonNull Button btnAddCart,
      @NonNull LinearLayout btnInApp, @NonNull CardView clBack, @NonNull CardView clCart,
      @NonNull LinearLayout clDetailsParent, @NonNull CardView clShare, @NonNull LinearLayout clSku,
      @NonNull CardView clWishlist, @NonNull ComposeView cvAdditionalInfo,
      @NonNull CardView cvDiscount, @NonNull ImageView imgInApp, @NonNull ImageView ivAddQuantity,
      @NonNull ImageView ivBack, @NonNull ImageView ivCart, @NonNull ImageView ivEmptyDetails,
      @NonNull ImageView ivEmptyProduct, @NonNull ImageView ivMoreReviews,
      @NonNull ImageView ivNoInternet, @NonNull ImageView ivProductImage1,
      @NonNull ImageView ivProductImage2, @NonNull ImageView ivProductImage3,
      @NonNull ImageView ivRewards, @NonNull ImageView ivShare,
      @NonNull ImageView ivSubtractQuantity, @NonNull ImageView ivWishlist,
      @NonNull LinearLayout llAdBottom, @NonNull LinearLayout llAdTop,
      @NonNull LinearLayout llAddQuantity, @NonNull LinearLayout llAdditionalInfo,
      @NonNull LinearLayout llAdditionalInfoContainer, @NonNull LinearLayout llRelatedProducts,
      @NonNull LinearLayout llReviews, @NonNull LinearLayout llReviewsRating,
      @NonNull LinearLayout llRewards, @NonNull LinearLayout llSubtractQuantity,
      @NonNull LinearLayout llWriteReview, @NonNull NestedScrollView nestedScrollView,
      @NonNull FrameLayout productDetRoot, @NonNull AMSPostListView productsView,
      @NonNull ProgressBar progressBar, @NonNull RatingBar rbProductRating,
      @NonNull RelativeLayout rlCartButtons, @NonNull RelativeLayout rlCartButtonsParent,
      @NonNull RelativeLayout rlCartCount, @NonNull RelativeLayout rlFreePlan,
      @NonNull RelativeLayout rlMainProductImage, @NonNull RecyclerView rvRelatedProducts,
      @NonNull RecyclerView rvReviews, @NonNull RecyclerView rvVariations,
      @NonNull ComposeView shimmerComposeView, @NonNull ComposeView shimmerRelatedProducts,
      @NonNull ComposeView shimmerReviewCount, @NonNull ComposeView shimmerVariations,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCartCount, @NonNull TextView tvCustomerReviews,
      @NonNull TextView tvDiscountPercentage, @NonNull TextView tvFreePlan,
      @NonNull TextView tvInApp, @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice,
      @NonNull EditText tvProductQuantity, @NonNull TextView tvProductTitle,
      @NonNull TextView tvQuantity, @NonNull TextView tvRating, @NonNull TextView tvReviews,
      @NonNull TextView tvRewards, @NonNull TextView tvSkuLabel, @NonNull TextView tvSkuValue,
      @NonNull TextView tvTotalRating, @NonNull TextView tvWriteReview,
      @NonNull View viewAdditionalInfo, @NonNull View viewLongDescription,
      @NonNull ViewPager2 viewPager, @NonNull View viewProductImages,
      @NonNull View viewRelatedProducts, @NonNull View viewReviews, @NonNull View viewRewards,
      @NonNull View viewShortDescription, @NonNull View viewVariableDescription,
      @NonNull View viewVariations, @NonNull WebView webLongDescription,
      @NonNull WebView webShortDescription, @NonNull WebView webVariableDescription) {
    // Assignments follow the parameter order, which mirrors the field order. Adding a view means
    // adding a field, a parameter, an assignment here and a lookup in bind.
    this.rootView = rootView;
    this.acvAddCartBackground = acvAddCartBackground;
    this.amsTitleBar = amsTitleBar;
    this.bottomView = bottomView;
    this.btnAddCart = btnAddCart;
    this.btnInApp = btnInApp;
    this.clBack = clBack;
    this.clCart = clCart;
    this.clDetailsParent = clDetailsParent;
    this.clShare = clShare;
    this.clSku = clSku;
    this.clWishlist = clWishlist;
    this.cvAdditionalInfo = cvAdditionalInfo;
    this.cvDiscount = cvDiscount;
    this.imgInApp = imgInApp;
    this.ivAddQuantity = ivAddQuantity;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivEmptyDetails = ivEmptyDetails;
    this.ivEmptyProduct = ivEmptyProduct;
    this.ivMoreReviews = ivMoreReviews;
    this.ivNoInternet = ivNoInternet;
    this.ivProductImage1 = ivProductImage1;
    this.ivProductImage2 = ivProductImage2;
    this.ivProductImage3 = ivProductImage3;
    this.ivRewards = ivRewards;
    this.ivShare = ivShare;
    this.ivSubtractQuantity = ivSubtractQuantity;
    this.ivWishlist = ivWishlist;
    this.llAdBottom = llAdBottom;
    this.llAdTop = llAdTop;
    this.llAddQuantity = llAddQuantity;
    this.llAdditionalInfo = llAdditionalInfo;
    this.llAdditionalInfoContainer = llAdditionalInfoContainer;
    this.llRelatedProducts = llRelatedProducts;
    this.llReviews = llReviews;
    this.llReviewsRating = llReviewsRating;
    this.llRewards = llRewards;
    this.llSubtractQuantity = llSubtractQuantity;
    this.llWriteReview = llWriteReview;
    this.nestedScrollView = nestedScrollView;
    this.productDetRoot = productDetRoot;
    this.productsView = productsView;
    this.progressBar = progressBar;
    this.rbProductRating = rbProductRating;
    this.rlCartButtons = rlCartButtons;
    this.rlCartButtonsParent = rlCartButtonsParent;
    this.rlCartCount = rlCartCount;
    this.rlFreePlan = rlFreePlan;
    this.rlMainProductImage = rlMainProductImage;
    this.rvRelatedProducts = rvRelatedProducts;
    this.rvReviews = rvReviews;
    this.rvVariations = rvVariations;
    this.shimmerComposeView = shimmerComposeView;
    this.shimmerRelatedProducts = shimmerRelatedProducts;
    this.shimmerReviewCount = shimmerReviewCount;
    this.shimmerVariations = shimmerVariations;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.tvCartCount = tvCartCount;
    this.tvCustomerReviews = tvCustomerReviews;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvFreePlan = tvFreePlan;
    this.tvInApp = tvInApp;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductQuantity = tvProductQuantity;
    this.tvProductTitle = tvProductTitle;
    this.tvQuantity = tvQuantity;
    this.tvRating = tvRating;
    this.tvReviews = tvReviews;
    this.tvRewards = tvRewards;
    this.tvSkuLabel = tvSkuLabel;
    this.tvSkuValue = tvSkuValue;
    this.tvTotalRating = tvTotalRating;
    this.tvWriteReview = tvWriteReview;
    this.viewAdditionalInfo = viewAdditionalInfo;
    this.viewLongDescription = viewLongDescription;
    this.viewPager = viewPager;
    this.viewProductImages = viewProductImages;
    this.viewRelatedProducts = viewRelatedProducts;
    this.viewReviews = viewReviews;
    this.viewRewards = viewRewards;
    this.viewShortDescription = viewShortDescription;
    this.viewVariableDescription = viewVariableDescription;
    this.viewVariations = viewVariations;
    this.webLongDescription = webLongDescription;
    this.webShortDescription = webShortDescription;
    this.webVariableDescription = webVariableDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored field, so every call yields the same root instance.
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root itself. With true it
    // would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child, using the LayoutParams
      // set during inflation.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id raises its exception only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing id is reported.
    int id;
    // Each break leaves this block, skips the return at its end and lands on the exception below.
    // For example, if the layout lacked tvRating, every lookup through tvQuantity succeeds, id is
    // set to the tvRating id, the lookup returns null, and the break carries that id out. The
    // label shares its name with the String below, which compiles because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which id is reported
      // when several are missing: with both clBack and webShortDescription absent, only clBack is
      // named.
      id = R.id.acvAddCartBackground;
      // findChildViewById is generic over its result type, so the returned view is cast to
      // AmsComposeView at this assignment. A view with this id but a different class fails here
      // with a ClassCastException rather than the missing-view exception.
      AmsComposeView acvAddCartBackground = ViewBindings.findChildViewById(rootView, id);
      if (acvAddCartBackground == null) {
        break missingId;
      }

      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.bottomView;
      // Looked up as a plain View, because its contents are bound separately by the nested binding
      // in the next step.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // The nested binding is created as soon as bottomView is found, before any later id here is
      // checked. An exception raised inside it therefore leaves this method ahead of any missing
      // id further down this list, and it does not pass through this method's missing-view
      // message.
      BottomSheetProductDetailsBinding bottomViewBinding = BottomSheetProductDetailsBinding.bind(bottomView);

      id = R.id.btnAddCart;
      Button btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btnInApp;
      LinearLayout btnInApp = ViewBindings.findChildViewById(rootView, id);
      if (btnInApp == null) {
        break missingId;
      }

      id = R.id.clBack;
      CardView clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.clCart;
      CardView clCart = ViewBindings.findChildViewById(rootView, id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.clDetailsParent;
      LinearLayout clDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (clDetailsParent == null) {
        break missingId;
      }

      id = R.id.clShare;
      CardView clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.clSku;
      LinearLayout clSku = ViewBindings.findChildViewById(rootView, id);
      if (clSku == null) {
        break missingId;
      }

      id = R.id.clWishlist;
      CardView clWishlist = ViewBindings.findChildViewById(rootView, id);
      if (clWishlist == null) {
        break missingId;
      }

      id = R.id.cvAdditionalInfo;
      ComposeView cvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.cvDiscount;
      CardView cvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscount == null) {
        break missingId;
      }

      id = R.id.imgInApp;
      ImageView imgInApp = ViewBindings.findChildViewById(rootView, id);
      if (imgInApp == null) {
        break missingId;
      }

      id = R.id.ivAddQuantity;
      ImageView ivAddQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivAddQuantity == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivEmptyDetails;
      ImageView ivEmptyDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyDetails == null) {
        break missingId;
      }

      id = R.id.ivEmptyProduct;
      ImageView ivEmptyProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyProduct == null) {
        break missingId;
      }

      id = R.id.ivMoreReviews;
      ImageView ivMoreReviews = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreReviews == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.ivProductImage1;
      ImageView ivProductImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage1 == null) {
        break missingId;
      }

      id = R.id.ivProductImage2;
      ImageView ivProductImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage2 == null) {
        break missingId;
      }

      id = R.id.ivProductImage3;
      ImageView ivProductImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage3 == null) {
        break missingId;
      }

      id = R.id.ivRewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSubtractQuantity;
      ImageView ivSubtractQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractQuantity == null) {
        break missingId;
      }

      id = R.id.ivWishlist;
      ImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
        break missingId;
      }

      id = R.id.llAdBottom;
      LinearLayout llAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAdBottom == null) {
        break missingId;
      }

      id = R.id.llAdTop;
      LinearLayout llAdTop = ViewBindings.findChildViewById(rootView, id);
      if (llAdTop == null) {
        break missingId;
      }

      id = R.id.llAddQuantity;
      LinearLayout llAddQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llAddQuantity == null) {
        break missingId;
      }

      id = R.id.llAdditionalInfo;
      LinearLayout llAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.llAdditionalInfoContainer;
      LinearLayout llAdditionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.llRelatedProducts;
      LinearLayout llRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedProducts == null) {
        break missingId;
      }

      id = R.id.llReviews;
      LinearLayout llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.llReviewsRating;
      LinearLayout llReviewsRating = ViewBindings.findChildViewById(rootView, id);
      if (llReviewsRating == null) {
        break missingId;
      }

      id = R.id.llRewards;
      LinearLayout llRewards = ViewBindings.findChildViewById(rootView, id);
      if (llRewards == null) {
        break missingId;
      }

      id = R.id.llSubtractQuantity;
      LinearLayout llSubtractQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llSubtractQuantity == null) {
        break missingId;
      }

      id = R.id.llWriteReview;
      LinearLayout llWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (llWriteReview == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is used with a cast rather than a lookup, so this step does no null check and
      // does not update id, which still holds the nestedScrollView id. If the root is not a
      // FrameLayout, this cast throws ClassCastException even though every earlier lookup
      // succeeded.
      FrameLayout productDetRoot = (FrameLayout) rootView;

      id = R.id.productsView;
      AMSPostListView productsView = ViewBindings.findChildViewById(rootView, id);
      if (productsView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbProductRating;
      RatingBar rbProductRating = ViewBindings.findChildViewById(rootView, id);
      if (rbProductRating == null) {
        break missingId;
      }

      id = R.id.rlCartButtons;
      RelativeLayout rlCartButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlCartButtons == null) {
        break missingId;
      }

      id = R.id.rlCartButtonsParent;
      RelativeLayout rlCartButtonsParent = ViewBindings.findChildViewById(rootView, id);
      if (rlCartButtonsParent == null) {
        break missingId;
      }

      id = R.id.rlCartCount;
      RelativeLayout rlCartCount = ViewBindings.findChildViewById(rootView, id);
      if (rlCartCount == null) {
        break missingId;
      }

      id = R.id.rlFreePlan;
      RelativeLayout rlFreePlan = ViewBindings.findChildViewById(rootView, id);
      if (rlFreePlan == null) {
        break missingId;
      }

      id = R.id.rlMainProductImage;
      RelativeLayout rlMainProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rlMainProductImage == null) {
        break missingId;
      }

      id = R.id.rvRelatedProducts;
      RecyclerView rvRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProducts == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.rvVariations;
      RecyclerView rvVariations = ViewBindings.findChildViewById(rootView, id);
      if (rvVariations == null) {
        break missingId;
      }

      id = R.id.shimmerComposeView;
      ComposeView shimmerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComposeView == null) {
        break missingId;
      }

      id = R.id.shimmerRelatedProducts;
      ComposeView shimmerRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRelatedProducts == null) {
        break missingId;
      }

      id = R.id.shimmerReviewCount;
      ComposeView shimmerReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerReviewCount == null) {
        break missingId;
      }

      id = R.id.shimmerVariations;
      ComposeView shimmerVariations = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVariations == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvCustomerReviews;
      TextView tvCustomerReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerReviews == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercentage;
      TextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tvFreePlan;
      TextView tvFreePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePlan == null) {
        break missingId;
      }

      id = R.id.tvInApp;
      TextView tvInApp = ViewBindings.findChildViewById(rootView, id);
      if (tvInApp == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvProductQuantity;
      // Found as an EditText. A plain TextView under this id would fail the cast, because EditText
      // extends TextView and not the other way round.
      EditText tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tvRewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tvSkuLabel;
      TextView tvSkuLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuLabel == null) {
        break missingId;
      }

      id = R.id.tvSkuValue;
      TextView tvSkuValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuValue == null) {
        break missingId;
      }

      id = R.id.tvTotalRating;
      TextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRating == null) {
        break missingId;
      }

      id = R.id.tvWriteReview;
      TextView tvWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteReview == null) {
        break missingId;
      }

      id = R.id.viewAdditionalInfo;
      View viewAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.viewLongDescription;
      View viewLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewLongDescription == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Looked up with its concrete ViewPager2 type, while the neighbouring view-prefixed lookups
      // use plain View and so accept a view of any class.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewProductImages;
      View viewProductImages = ViewBindings.findChildViewById(rootView, id);
      if (viewProductImages == null) {
        break missingId;
      }

      id = R.id.viewRelatedProducts;
      View viewRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewRelatedProducts == null) {
        break missingId;
      }

      id = R.id.viewReviews;
      View viewReviews = ViewBindings.findChildViewById(rootView, id);
      if (viewReviews == null) {
        break missingId;
      }

      id = R.id.viewRewards;
      View viewRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewRewards == null) {
        break missingId;
      }

      id = R.id.viewShortDescription;
      View viewShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewShortDescription == null) {
        break missingId;
      }

      id = R.id.viewVariableDescription;
      View viewVariableDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewVariableDescription == null) {
        break missingId;
      }

      id = R.id.viewVariations;
      View viewVariations = ViewBindings.findChildViewById(rootView, id);
      if (viewVariations == null) {
        break missingId;
      }

      id = R.id.webLongDescription;
      WebView webLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (webLongDescription == null) {
        break missingId;
      }

      id = R.id.webShortDescription;
      WebView webShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (webShortDescription == null) {
        break missingId;
      }

      id = R.id.webVariableDescription;
      // Last lookup in the list; reaching the return below means every id resolved to a view of a
      // fitting class.
      WebView webVariableDescription = ViewBindings.findChildViewById(rootView, id);
      if (webVariableDescription == null) {
        break missingId;
      }

      // Each local passed here was checked for null above, except bottomViewBinding and
      // productDetRoot, which come from the nested bind and the root cast. The argument order must
      // match the constructor's parameter order exactly, because many parameters share a type and
      // a swapped pair would still compile while wiring fields to the wrong views.
      return new FragmentProductDetailsBinding((FrameLayout) rootView, acvAddCartBackground,
          amsTitleBar, bottomViewBinding, btnAddCart, btnInApp, clBack, clCart, clDetailsParent,
          clShare, clSku, clWishlist, cvAdditionalInfo, cvDiscount, imgInApp, ivAddQuantity, ivBack,
          ivCart, ivEmptyDetails, ivEmptyProduct, ivMoreReviews, ivNoInternet, ivProductImage1,
          ivProductImage2, ivProductImage3, ivRewards, ivShare, ivSubtractQuantity, ivWishlist,
          llAdBottom, llAdTop, llAddQuantity, llAdditionalInfo, llAdditionalInfoContainer,
          llRelatedProducts, llReviews, llReviewsRating, llRewards, llSubtractQuantity,
          llWriteReview, nestedScrollView, productDetRoot, productsView, progressBar,
          rbProductRating, rlCartButtons, rlCartButtonsParent, rlCartCount, rlFreePlan,
          rlMainProductImage, rvRelatedProducts, rvReviews, rvVariations, shimmerComposeView,
          shimmerRelatedProducts, shimmerReviewCount, shimmerVariations, swipeRefresh, tabLayout,
          tvCartCount, tvCustomerReviews, tvDiscountPercentage, tvFreePlan, tvInApp, tvNewPrice,
          tvOldPrice, tvProductQuantity, tvProductTitle, tvQuantity, tvRating, tvReviews,
          tvRewards, tvSkuLabel, tvSkuValue, tvTotalRating, tvWriteReview, viewAdditionalInfo,
          viewLongDescription, viewPager, viewProductImages, viewRelatedProducts, viewReviews,
          viewRewards, viewShortDescription, viewVariableDescription, viewVariations,
          webLongDescription, webShortDescription, webVariableDescription);
    }
    // The numeric id is turned back into its resource name so the exception names the view, for
    // example "Missing required view with ID: app.obrilix.android:id/tvRating".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no binding object exists for a root that fails, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
