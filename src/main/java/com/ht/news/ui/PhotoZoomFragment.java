/*
 * Shows the photos held by PhotoLandingManager in a full-screen ViewPager and lets the user page
 * through them, mark the album they belong to as a favorite, open its comments or share it.
 * onCreateView inflates the layout and wires the button clicks. onActivityCreated then attaches
 * the swipe listeners and loads the photo list; only when that list has entries does it set the
 * adapter, read the arguments and paint the favorite icon. The arguments pick the starting page
 * and, through from_screen and album_poisition, the list the album is read from; that album
 * supplies the story id, headline and URL used by the comment and share buttons. Each page
 * selection is written back to PhotoLandingManager's index, and comScore is told when the fragment
 * enters and leaves the foreground.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.comscore.analytics.comScore;
import com.ht.news.R;
import com.ht.news.adapter.PhotoFullScreenAdapter;
import com.ht.news.dto.AlbumItem;
import com.ht.news.dto.PhotoAlbumList;
import com.ht.news.dto.PhotoDetailsList;
import com.ht.news.manager.PhotoAlbumManager;
import com.ht.news.manager.PhotoLandingManager;
import com.ht.news.manager.SearchManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.Constants;
import com.ht.news.utils.Utils;

import java.util.List;

public class PhotoZoomFragment extends Fragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener, Constants.KeyConstants {

    private ViewPager mPager;
    private List<PhotoDetailsList.Photos> mPhotosList;
    private ImageButton mSwipeLeft;
    private ImageButton mSwipeRight;
    /**
     * Starting page index read from the "Position" argument; it is applied to the pager only after
     * the adapter exists.
     */
    private int mPosition;
    /**
     * Album the photos belong to, used by the favorite check, the favorite toggle and the comment
     * and share data; it stays null until extractArguments runs and when getAlbum finds no source.
     */
    private AlbumItem mAlbumItem;
    private String mHeadline;
    private String mStoryId;
    private int mFromScreen;
    private String mWebsiteUrl;
    private String mKey;
    private boolean isAdShown = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflateView = inflater.inflate(R.layout.photo_zoom_fragment, container, false);
        initView(inflateView);

        return inflateView;
    }

    private ImageView mFavImageView;
    /**
     * Index into whichever list getAlbum selects by mFromScreen.
     */
    private int mAlbumPosition;

    /**
     * Looks up the views and routes favorite, comment, share and close clicks to this fragment's
     * onClick; the swipe arrows are wired later in setListeners.
     */
    private void initView(View inflateView) {
        mPager = (ViewPager) inflateView.findViewById(R.id.photo_pager);
        mSwipeLeft = (ImageButton) inflateView.findViewById(R.id.image_button_swipe_left);
        mSwipeRight = (ImageButton) inflateView.findViewById(R.id.image_button_swipe_right);
        mFavImageView = (ImageView) inflateView.findViewById(R.id.img_favorite);
        mFavImageView.setOnClickListener(this);
        inflateView.findViewById(R.id.img_comment).setOnClickListener(this);
        inflateView.findViewById(R.id.img_share).setOnClickListener(this);
        inflateView.findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListeners();
        retrievePhotosList();
        // Adapter, arguments and favorite state are set only for a non-empty list; otherwise the
        // pager has no adapter and mAlbumItem, mStoryId, mHeadline and mWebsiteUrl stay null.
        if (mPhotosList != null && mPhotosList.size() > 0) {
            mPager.setAdapter(new PhotoFullScreenAdapter(getFragmentManager(), mPhotosList));
            // Arguments are read after setAdapter so the pager already has pages when
            // setCurrentItem(mPosition) runs, and before the favorite check because that check
            // needs mAlbumItem.
            extractArguments();
            setFavoriteImage(FavoriteHelper.getInstance().isPhotoFavorised(mAlbumItem));
        }
    }

    private void extractArguments() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mPosition = bundle.getInt("Position");
            mFromScreen = bundle.getInt("from_screen");
            mKey = bundle.getString("itemTag");
            mAlbumPosition = bundle.getInt("album_poisition");
            // mFromScreen, mKey and mAlbumPosition are read first because getAlbum depends on all
            // three.
            mAlbumItem = getAlbum();
            mStoryId = mAlbumItem.getStoryId();
            mHeadline = mAlbumItem.getHeadLine();
            mWebsiteUrl = mAlbumItem.getWebsiteURL();
            mPager.setCurrentItem(mPosition);
        }
    }

    /**
     * Picks the album source by mFromScreen: 9000 casts an entry of the saved favorites list, 9001
     * reads the SearchManager results (the value SearchFragment sends), and 9003 reads the album
     * list PhotoAlbumManager holds under mKey. Any other value returns null.
     */
    private AlbumItem getAlbum() {
        switch (mFromScreen) {
            case 9000:
                return (AlbumItem) FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(mAlbumPosition);
            case 9001:
                return (AlbumItem) SearchManager.getInstance().mSearchList.get(mAlbumPosition).getBaseItem();
            // When the album list is missing or empty, this case falls through to default and
            // returns null; otherwise mAlbumPosition indexes the list directly.
            case 9003:
                PhotoAlbumList photos = PhotoAlbumManager.getInstance().getPhotos(mKey);
                if (photos != null && photos.content != null && photos.content.albumList != null
                        && photos.content.albumList.size() > 0) {
                    return (photos.content.albumList.get(mAlbumPosition));
                }
            default:
                return null;
        }
    }

    private void setListeners() {
        mSwipeLeft.setOnClickListener(this);
        mSwipeRight.setOnClickListener(this);
        mPager.setOnPageChangeListener(this);
    }

    private void retrievePhotosList() {
        PhotoDetailsList photoDetailsList = PhotoLandingManager.getInstance().getPhotoDetailsList();
        if (photoDetailsList != null && photoDetailsList.content != null
                && photoDetailsList.content.photosList != null && photoDetailsList.content.photosList.size() > 0) {
            mPhotosList = photoDetailsList.content.photosList;
        }
    }

    /**
     * Shows both arrows and picks backgrounds by position: page 0 greys only the left arrow and
     * leaves the right with its last drawable, the last page activates left and greys right, any
     * middle page activates both. With a single photo, position 0 matches the first branch, so the
     * last-page branch is not reached. mPhotosList is non-null here because paging only happens
     * once the adapter is set, which needs a non-empty list.
     */
    private void setSwipeButtonVisibility(int position) {
        mSwipeLeft.setVisibility(View.VISIBLE);
        mSwipeRight.setVisibility(View.VISIBLE);
        if (position == 0) {
            mSwipeLeft.setBackgroundResource(R.drawable.icn_photolanding_arrow_left_inactive);
        } else if (position == mPhotosList.size() - 1) {
            mSwipeLeft.setBackgroundResource(R.drawable.icn_photolanding_arrow_left_active);
            mSwipeRight.setBackgroundResource(R.drawable.icn_photolanding_arrow_right_inactive);
        } else {
            mSwipeLeft.setBackgroundResource(R.drawable.icn_photolanding_arrow_left_active);
            mSwipeRight.setBackgroundResource(R.drawable.icn_photolanding_arrow_right_active);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the arrows' space, so the layout does not shift while a
     * page is dragged.
     */
    private void hideSwipeVisibility() {
        mSwipeRight.setVisibility(View.INVISIBLE);
        mSwipeLeft.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_close:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            // ViewPager clamps out-of-range indices, so left on the first page or right on the
            // last leaves the page unchanged.
            case R.id.image_button_swipe_left:
                mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                break;
            case R.id.image_button_swipe_right:
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                break;
            // The comment screen gets the story id and website URL copied from the album in
            // extractArguments.
            case R.id.img_comment:
                intent = new Intent(getActivity(), CommentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("newsItemId", mStoryId);
                bundle.putString("web_url", mWebsiteUrl);
                bundle.putString("imageUrl", "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.img_favorite:
                handleFavoriteClick();
                break;
            case R.id.img_share:
                Utils.shareApplication(getActivity(), mHeadline,
                        mWebsiteUrl, "photos", mStoryId);
                break;
        }
    }

    /**
     * This method sets the favorite image according to the user selection
     */
    private void setFavoriteImage(boolean isFavorite) {
        if (isFavorite) {
            mFavImageView.setImageResource(R.drawable.icn_detail_nav_fav_selected);
        } else {
            mFavImageView.setImageResource(R.drawable.icn_detail_nav_fav);
        }
    }

    /**
     * This method is used to add or remove the album from favorites according to the user click
     */
    private void handleFavoriteClick() {
        // Removing always resets the icon, but the selected icon is set only when
        // addPhotoToFavorite reports success, so a failed add leaves the icon unselected.
        if (FavoriteHelper.getInstance().isPhotoFavorised(mAlbumItem)) {
            FavoriteHelper.getInstance().unFavoritePhoto(mAlbumItem, getActivity(), null, "SectionPage");
            setFavoriteImage(false);
        } else {
            if (FavoriteHelper.getInstance().addPhotoToFavorite(mAlbumItem, getActivity(),
                    "SectionPage")
                    )
                setFavoriteImage(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A zero pixel offset means the pager rests exactly on a page, so its arrows are shown;
        // during any drag they are hidden. Example: halfway from page 2 to page 3 gives position 2
        // with a non-zero offset, so both arrows hide until the scroll settles.
        if (positionOffsetPixels == 0)
            setSwipeButtonVisibility(position);
        else
            hideSwipeVisibility();
    }

    @Override
    public void onPageSelected(int position) {
        // Records the selected page in PhotoLandingManager's shared index before refreshing the
        // arrows for it.
        PhotoLandingManager.getInstance().setIndex(position);
        setSwipeButtonVisibility(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Foreground tracking is paired with onPause so comScore counts only the time this
        // fragment is resumed.
        comScore.onEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
