/*
 * Shows a news item's title, author and a QR code of its link, all read from a Serializable
 * NewsDetailShareBean passed in the launching Intent under "news_data". initData writes into the
 * three views that initView looks up, so initView has to run before initData or the view fields
 * are still null.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailShareBean;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.view.dialog.QRCodeDialog;

/**
 * 资讯二维码页：展示资讯标题、作者和分享链接的二维码（数据来自 "news_data"）
 */
public class NewsInformationQRActivity extends NewTitleActivity {

    private TextView titleText;
    private TextView authorText;
    private ImageView codeImage;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_information_qr;
    }

    @Override
    protected void initView() {
        super.initView();
        setMiddleTitle(getString(R.string.news_qr_title));
        titleText = findViewById(R.id.news_qr_title);
        authorText = findViewById(R.id.news_qr_author);
        codeImage = findViewById(R.id.news_qr_code);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // When the extra is missing, the method returns at once and the views keep whatever the
        // layout gives them.
        NewsDetailShareBean data = (NewsDetailShareBean) getIntent().getSerializableExtra("news_data");
        if (data == null) {
            return;
        }
        titleText.setText(data.getTitle());
        authorText.setText(data.getAuthor());
        // An empty or null link means no QR code at all. Otherwise the bitmap is square and 200dp
        // wide, converted to pixels for this screen's density.
        if (!TextUtils.isEmpty(data.getUrl())) {
            int size = DensityUtil.dip2px(this, 200f);
            Bitmap code = QRCodeDialog.Create2DCode(data.getUrl(), size, size);
            // If the generator returns null, the image view is left unchanged.
            if (code != null) {
                codeImage.setImageBitmap(code);
            }
        }
    }
}
