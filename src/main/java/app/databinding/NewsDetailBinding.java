/*
 * Fills the news detail layout from one BlockItem through a dirty-bit cycle: setItem sets 0x1,
 * invalidateAll and the constructor set 0x8, and executeBindings snapshots and clears the bits
 * before writing. The item's content type is compared against entries 0 and 2 of
 * AppConstants.sectionTypes to pick the subtitle size and the date view's visibility. The
 * constructor maps twenty slots and passes nineteen views to the base class; slot 0 is kept here
 * as rootLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.AppConstants;
import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.huawei.hms.ads.banner.BannerView;

/**
 * Binds one BlockItem into the news detail layout. executeBindings() loads the header image, sizes the subtitle,
 * shows or hides the date and writes the headline into authorText.
 */
public class NewsDetailBinding extends HomeBlockBinding {

    /**
     * Slots 5 to 19 are views found by id. The lower slots come from layout tags, and the
     * constructor clears those tags on the views it binds.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array, which the base class constructor does not take.
     */
    public final RelativeLayout rootLayout;

    public long dirtyBits = -1;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.whatsapp_share_in_story, 5);
        sViewsWithIds.put(R.id.share_in_story, 6);
        sViewsWithIds.put(R.id.ll_caption, 7);
        sViewsWithIds.put(R.id.txt_author, 8);
        sViewsWithIds.put(R.id.web_view, 9);
        sViewsWithIds.put(R.id.cl_image, 10);
        sViewsWithIds.put(R.id.photo_pager, 11);
        sViewsWithIds.put(R.id.image_button_swipe_left, 12);
        sViewsWithIds.put(R.id.image_button_swipe_right, 13);
        sViewsWithIds.put(R.id.news_type_icon, 14);
        sViewsWithIds.put(R.id.adview_300_250, 15);
        sViewsWithIds.put(R.id.rvImage, 16);
        sViewsWithIds.put(R.id.txt_more_news, 17);
        sViewsWithIds.put(R.id.linear_progress, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }

    public NewsDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the superclass from the resulting array
    private NewsDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BannerView) bindings[15]
                , (ConstraintLayout) bindings[10]
                , (ImageButton) bindings[12]
                , (ImageButton) bindings[13]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[18]
                , (RelativeLayout) bindings[7]
                , (ImageView) bindings[14]
                , (ViewPager) bindings[11]
                , (ProgressBar) bindings[19]
                , (RecyclerView) bindings[16]
                , (ImageView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[17]
                , (WebView) bindings[9]
                , (ImageView) bindings[5]);
        this.blockImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvSubTitleDt.setTag(null);
        this.tv_author.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x8 falls inside the 0x9 mask in executeBindings(), so the first pass fills every bound view even
            // if setItem is never called.
            dirtyBits = 0x8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyBits = 0;
        synchronized (this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
        // mItem is declared in the base class; setItem writes it before setting bit 0x1.
        BlockItem item = mItem;

        int dateVisibility = 0;
        String imageUrl = null;
        String imagePlaceHolder = null;
        float subtitleSize = 0;
        String headline = null;

        if ((dirtyBits & 0x9L) != 0) {
            String itemContentType = null;

            if (item != null) {
                // read item.headLine
                headline = item.getHeadLine();
                // read item.place_holder
                imagePlaceHolder = item.getPlace_holder();
                // read item.contentType
                itemContentType = item.getContentType();
                // read item.wallpaperLarge
                imageUrl = item.getWallpaperLarge();
            }

            boolean isTypeOpinion = false;
            boolean isTypeNews = false;
            // With a null item or a null content type, both flags stay false. The date is then
            // hidden and the subtitle uses sp_16.
            if (itemContentType != null) {
                // read AppConstants.sectionTypes[2]
                java.lang.String appConstantsSectionTypes1 = null;
                String[] appConstantsSectionTypes =
                        AppConstants.sectionTypes;
                if (appConstantsSectionTypes != null) {
                    // The length check keeps a short array from throwing. A missing entry becomes
                    // null, and equals(null) returns false.
                    appConstantsSectionTypes1 = (appConstantsSectionTypes.length > 2) ? appConstantsSectionTypes[2] : null;
                }
                isTypeOpinion = itemContentType.equals(appConstantsSectionTypes1);
                // read AppConstants.sectionTypes[0]
                java.lang.String appConstantsSectionTypes0 = null;
                if (appConstantsSectionTypes != null) {
                    appConstantsSectionTypes0 = (appConstantsSectionTypes.length > 0) ? appConstantsSectionTypes[0] : null;
                }
                isTypeNews = itemContentType.equals(appConstantsSectionTypes0);
            }

            if ((dirtyBits & 0x9L) != 0) {
                if (isTypeOpinion) {
                    dirtyBits |= 0x80L;
                } else {
                    dirtyBits |= 0x40L;
                }
            }

            if ((dirtyBits & 0x9L) != 0) {
                if (isTypeNews) {
                    dirtyBits |= 0x20L;
                } else {
                    dirtyBits |= 0x10L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so the date shows only when the content type
            // equals sectionTypes[2].
            dateVisibility = isTypeOpinion ? 0 : 8;
            // getDimension returns pixels already scaled from the sp value, so setTextSize below
            // uses COMPLEX_UNIT_PX to avoid scaling twice. Example: a content type equal to
            // sectionTypes[0] gives sp_13; any other type gives sp_16.
            subtitleSize = isTypeNews ? tvSubTitle.getResources().getDimension(R.dimen.sp_13) : tvSubTitle.getResources().getDimension(R.dimen.sp_16);
        }
        // This is the same 0x9 test as the one above, so these writes always use values computed
        // in this pass.
        if ((dirtyBits & 0x9L) != 0) {

            ImageLoader.loadImage(this.blockImage, imageUrl, imagePlaceHolder);
            this.tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSize);
            this.tvSubTitleDt.setVisibility(dateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv_author, headline);
        }
    }

    /**
     * True while any bit is pending; executeBindings() clears them all.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(BlockItem item) {
        this.mItem = item;
        synchronized(this) {
            dirtyBits |= 0x1L;
        }
        // 8 is the variable id that setVariable routes to setItem in this binding.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x8 alone, dropping 0x1, because 0x8 already makes
            // the next pass rewrite every bound view.
            dirtyBits = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setItem((BlockItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
