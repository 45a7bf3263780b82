/*
 * Hosts a PhotoLandingFragment in root_container and routes its events. Tapping an album item
 * swaps in a new fragment for that item, and tapping a pager photo opens PhotoZoomActivity with
 * the photo position, album position, source screen and item tag. The intent extras become the
 * fragment's arguments and are reused, with an added ItemId, for each replacement. The favourite
 * icon in the action bar is synced from FavoriteHelper on resume and whenever the fragment reports
 * it has loaded, and it is toggled on button press. Cached landing and album data are cleared when
 * the activity finishes.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.adapter.PhotoLandingAdapter;
import com.ht.news.adapter.PhotoPagerAdapter;
import com.ht.news.dto.AlbumItem;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.PhotoAlbumList;
import com.ht.news.manager.PhotoAlbumManager;
import com.ht.news.manager.PhotoLandingManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.Constants;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

public class PhotoLandingActivity extends BaseActivity implements Constants.KeyConstants,
        PhotoLandingAdapter.OnPhotoLandingPageClickListener,
        PhotoPagerAdapter.OnPhotoPagerItemClicked, BaseActivity.FavoriteListener,
        BaseFragment.FragmentLoadListener {

    /**
     * Most recently created fragment; the favourite and pager handlers read album data from it.
     */
    private PhotoLandingFragment mPhotoLandingFragment;
    private String mKey;
    /**
     * Intent extras, shared as arguments by every fragment this activity creates;
     * replacePhotoLandingFragment writes into it, so it relies on the launching intent having
     * carried extras.
     */
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPhotoLandingFragment();
        configActionBar(1005);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void addPhotoLandingFragment() {
        mPhotoLandingFragment = new PhotoLandingFragment();
        if (getIntent().getExtras() != null) {
            mBundle = getIntent().getExtras();
            mKey = mBundle.getString("itemTag");
            mPhotoLandingFragment.setArguments(mBundle);

        }
        FragmentHelper.addContentFragment(this, R.id.root_container, mPhotoLandingFragment, "");
    }

    public void replacePhotoLandingFragment(String itemId) {
        mPhotoLandingFragment = new PhotoLandingFragment();
        // ItemId lets the new fragment look up that item's index in the cached album list.
        mBundle.putString("ItemId", itemId);
        mPhotoLandingFragment.setArguments(mBundle);
        FragmentHelper.replaceContentFragment(this, R.id.root_container, mPhotoLandingFragment, "");
    }

    private AlbumItem retrievePhotoAlbum(String key) {
        PhotoAlbumList item = PhotoAlbumManager.getInstance().getPhotos(key);
        if (item != null && item.content != null&& item.content.albumList != null&& item.content.albumList.size() > 0) {
            return item.content.albumList.get(0);
        }
        return null;
    }
    
    @Override
    public void onPhotoPagerClicked(int position, BaseItem baseItem) {

        Intent intent = new Intent(this, PhotoZoomActivity.class);
        intent.putExtra("Position", position);
        intent.putExtra("album_poisition", mPhotoLandingFragment.getAlbumPosition());
        // from_screen falls back to 9003 when the intent has none, the same default the fragment
        // uses.
        intent.putExtra("from_screen", getIntent().getIntExtra("from_screen",
                9003));
        intent.putExtra("itemTag", mKey);
        startActivity(intent);
    }

    @Override
    public void onPhotoItemClicked(String itemId) {
        replacePhotoLandingFragment(itemId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleans up only when the activity is really finishing. onDestroy cleans up again and also
        // drops the cached album for mKey when finishing.
        if (isFinishing()) {
            PhotoLandingManager.getInstance().cleanUp();
        }

    }

    @Override
    protected void onDestroy() {
        PhotoLandingManager.getInstance().cleanUp();
        if (isFinishing()) {
            // The album cache entry is removed only on a real finish, so a recreated activity can
            // still read it.
            PhotoAlbumManager.getInstance().removePhotoItem(mKey);
        }
        super.onDestroy();
    }

    @Override
    protected void onCommentsActionClick() {
        // Reads the fragment attached to the container instead of mPhotoLandingFragment, so it
        // acts on whatever the fragment manager currently holds.
        PhotoLandingFragment fragment = (PhotoLandingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.root_container);
        if (fragment != null) {
            Utils.commentClick(this, fragment.getBaseItem());

        }
    }

    @Override
    protected void onFavoriteActionClick() {
        handleFavoriteClick(true);
    }

    @Override
    protected void onShareActionClick() {
        PhotoLandingFragment fragment = (PhotoLandingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.root_container);
        if (fragment != null) {
            Utils.shareApplication(this, fragment.getHeadlines(), fragment.getFeedUrl(),
                    "photos", fragment.getStortyId());
        }
    }

    /**
     * Handle the favourite button click in actionbar
     */
    private void handleFavoriteClick(boolean onBtnClick) {
        // With onBtnClick true the stored favourite state and the icon are toggled; with false the
        // stored state is only mirrored onto the icon. getAlbum throws when no album list was
        // resolved, which leaves baseItem null and the icon unchanged.
        AlbumItem baseItem = null;

        try {
            baseItem = mPhotoLandingFragment.getAlbum();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (baseItem != null) {
            if (FavoriteHelper.getInstance().isPhotoFavorised(baseItem)) {
                if (onBtnClick) {
                    FavoriteHelper.getInstance().unFavoritePhoto(baseItem, this, this, "ArticlePage");
                    onUnFavorite("");
                } else {
                    onFavourite();
                }
            } else {
                if (onBtnClick) {
                    // The icon turns selected only if adding the photo succeeded.
                    if (FavoriteHelper.getInstance().addPhotoToFavorite(baseItem, this,
                            "ArticlePage"))
                        onFavourite();
                } else {
                    onUnFavorite("");
                }
            }
        }
    }

    @Override
    public void onUnFavorite(String message) {
        mFavoriteBtn.setImageResource(R.drawable.icn_detail_nav_fav);
    }

    @Override
    public void onFavourite() {
        mFavoriteBtn.setImageResource(R.drawable.icn_detail_nav_fav_selected);
    }

    @Override
    public void onFragmentLoad() {
        // Called by the fragment at the end of onActivityCreated, once its album is resolved, to
        // sync the icon.
        handleFavoriteClick(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleFavoriteClick(false);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
