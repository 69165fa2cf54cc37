/*
 * Supplies banner images to an image slider. Each page loads its image with Glide, and a tap opens
 * the banner's link through a view intent when the link is a valid URL. The constructor keeps the
 * caller's list by reference, and getCount reads its size, so pages follow that list.
 */
package com.renrozo.lecturevideos.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.databinding.ItemSliderImageBinding;
import com.renrozo.lecturevideos.models.BannerModel;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class BannersAdapter extends SliderViewAdapter<BannersAdapter.BannersViewHolder> {

    Context context;
    ArrayList<BannerModel> mSliderItems = new ArrayList<>();



    public BannersAdapter(Context context, ArrayList<BannerModel> list) {
        this.context = context;
        mSliderItems = list;
    }

    @Override
    public BannersViewHolder onCreateViewHolder(ViewGroup parent) {
        ItemSliderImageBinding bannerView = ItemSliderImageBinding.inflate(LayoutInflater.from(context), parent, false);

        return new BannersViewHolder(bannerView);
    }

    @Override
    public void onBindViewHolder(BannersViewHolder viewHolder, int position) {
        // Fits the image inside the view and decodes it as RGB_565, two bytes per pixel instead of
        // four. The transformed result is cached on disk. A thumbnail at 0.08 of full size shows
        // first, and the accent colour fills the slot until any image arrives.
        Glide.with(context)
                .load(mSliderItems.get(position).getImage())
                .apply(new RequestOptions()
                        .centerInside().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.color.colorAccent)
                        .format(DecodeFormat.PREFER_RGB_565)
                )

                .thumbnail(0.08f)
                .into(viewHolder.bannerView.imageView);

        viewHolder.bannerView.imageView.setOnClickListener(v -> {
            // Links that URLUtil rejects, including null or empty ones, make the tap do nothing.
            if (URLUtil.isValidUrl(mSliderItems.get(position).getUrl())) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(mSliderItems.get(position).getUrl()));
                context.startActivity(i);
            }


        });
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    /**
     * Keeps the inflated binding so binding code reaches imageView directly.
     */
    public class BannersViewHolder extends SliderViewAdapter.ViewHolder {

        ItemSliderImageBinding bannerView;

        public BannersViewHolder(ItemSliderImageBinding itemView) {
            super(itemView.getRoot());
            bannerView = itemView;

        }
    }


    interface BannerClicked {
        void onBannerClick(int pos);
    }
}
