/*
 * Builds the assistant form inside the window's layout_with_net container: a text box for the
 * request, a row of chosen pictures and an error line. The add-picture button only tells the
 * listener about the tap. The caller picks an image and passes its local path back through
 * addPicture, which records the path and shows a thumbnail. When the form is submitted, getContent
 * and getPictures read it.
 */
package com.zalbelia.homedoapp.service_page.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 助手页面的内容：需求描述、已选图片和添加图片按钮、错误提示
 */
public class AssistantPresenter {
    private Activity activity;
    private EditText contentEt;
    private LinearLayout picturesLayout;
    private TextView errorTv;
    /**
     * Holds local paths in the order they were added. getPictures returns this same list object.
     */
    private List<String> pictures = new ArrayList<>();
    private AssistantViewListener listener;

    public interface AssistantViewListener {
        void onAddPictureClick();
    }

    public AssistantPresenter(Activity activity, Window window) {
        this.activity = activity;
        ViewGroup container = (ViewGroup) window.findViewById(R.id.layout_with_net);
        // Inflated with attachToRoot false and then added by addView, so the inflated view gets
        // the container's layout params but is attached only once.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_assistant_content, container, false);
        container.addView(contentView);
        contentEt = (EditText) contentView.findViewById(R.id.assistant_content_et);
        picturesLayout = (LinearLayout) contentView.findViewById(R.id.assistant_pictures_layout);
        errorTv = (TextView) contentView.findViewById(R.id.assistant_error_tv);
        contentView.findViewById(R.id.assistant_add_picture_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before setListener is called are dropped.
                if (listener != null) {
                    listener.onAddPictureClick();
                }
            }
        });
    }

    public void setListener(AssistantViewListener listener) {
        this.listener = listener;
    }

    public String getContent() {
        // The text is trimmed, so input made only of spaces comes back as an empty string.
        return contentEt.getText().toString().trim();
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void showError(String error) {
        errorTv.setText(error);
        errorTv.setVisibility(View.VISIBLE);
    }

    /**
     * 添加一张已选的图片(本地路径)
     */
    public void addPicture(String path) {
        pictures.add(path);
        // Adding a picture hides any error shown earlier by showError.
        errorTv.setVisibility(View.GONE);
        int size = activity.getResources().getDimensionPixelSize(R.dimen.assistant_picture_size);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // The gap after each thumbnail is one eighth of its side, using integer division; a 64px
        // side gives an 8px gap.
        params.rightMargin = size / 8;
        picturesLayout.addView(imageView, params);
        // Glide loads the file asynchronously into a view that is already in the row, so the slot
        // takes its place before the image arrives.
        Glide.with(activity).load(new File(path)).into(imageView);
    }
}
