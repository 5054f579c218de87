/*
 * Shows two fixed columns, left and right, each with a title, a subtitle and two product cards,
 * all looked up once in init. updateInfo maps list position 0 to the left column and 1 to the
 * right, and within a column maps item index 0 and 1 to the first and second card, filling text,
 * image and visibility. Title, subtitle and card clicks go to the CallBackListener. A card reports
 * its index within the column and the column position as its type, which MainHotSingleView then
 * forwards.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.HomeCardView;

import java.util.ArrayList;
import java.util.List;

public class MainHotTopView extends LinearLayout {    private Context context;
    private CallBackListener listener;
    /**
     * Column holders in fixed order, left at index 0 and right at index 1; updateInfo uses the
     * data position directly as the index into this list.
     */
    private List<ItemView> itemViews;

    public MainHotTopView(Context context) {
        super(context);
        init(context);
    }

    public MainHotTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainHotTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Holds the views of one column: its container layout, its title and subtitle text, and the
     * holders of its cards in display order.
     */
    public class ItemView {
        private LinearLayout layout;
        private TextView title;
        private TextView subTitle;
        private List<ChildItemView> childItemViews;

        public List<ChildItemView> getChildItemViews() {
            return childItemViews;
        }

        public LinearLayout getLayout() {
            return layout;
        }

        public TextView getSubTitle() {
            return subTitle;
        }

        public TextView getTitle() {
            return title;
        }

        public void setChildItemViews(List<ChildItemView> childItemViews) {
            this.childItemViews = childItemViews;
        }

        public void setLayout(LinearLayout layout) {
            this.layout = layout;
        }

        public void setSubTitle(TextView subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }
    }

    /**
     * Holds the views of one product card: the clickable card, its image, its name and its price.
     */
    public class ChildItemView {
        private HomeCardView cardView;
        private ImageView imageView;
        private TextView name;
        private TextView price;

        public HomeCardView getCardView() {
            return cardView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getName() {
            return name;
        }

        public TextView getPrice() {
            return price;
        }

        public void setCardView(HomeCardView cardView) {
            this.cardView = cardView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public void setName(TextView name) {
            this.name = name;
        }

        public void setPrice(TextView price) {
            this.price = price;
        }
    }

    /**
     * Inflates main_hot_top_view into this view and wires the holders by id. The left column is
     * added to itemViews before the right, and each column's first card before its second;
     * updateInfo's positions and indexes depend on that order.
     */
    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.main_hot_top_view,  this);
        itemViews = new ArrayList<>();
        ItemView itemLeftView = new ItemView();
        itemLeftView.setLayout((LinearLayout)view.findViewById(R.id.left_layout));
        itemLeftView.setTitle((TextView)view.findViewById(R.id.left_title));
        itemLeftView.setSubTitle((TextView)view.findViewById(R.id.left_sub_title));
        List<ChildItemView> childItemLeftViews = new ArrayList<>();
        ChildItemView childItemLeftOneView = new ChildItemView();
        childItemLeftOneView.setCardView((HomeCardView) view.findViewById(R.id.left_one_goods));
        childItemLeftOneView.setImageView((ImageView)view.findViewById(R.id.left_one_image));
        childItemLeftOneView.setName((TextView)view.findViewById(R.id.left_one_name));
        childItemLeftOneView.setPrice((TextView)view.findViewById(R.id.left_one_price));
        childItemLeftViews.add(childItemLeftOneView);
        ChildItemView childItemLeftTwoView = new ChildItemView();
        childItemLeftTwoView.setCardView((HomeCardView) view.findViewById(R.id.left_two_goods));
        childItemLeftTwoView.setImageView((ImageView)view.findViewById(R.id.left_two_image));
        childItemLeftTwoView.setName((TextView)view.findViewById(R.id.left_two_name));
        childItemLeftTwoView.setPrice((TextView)view.findViewById(R.id.left_two_price));
        childItemLeftViews.add(childItemLeftTwoView);
        itemLeftView.setChildItemViews(childItemLeftViews);
        itemViews.add(itemLeftView);
        ItemView itemRightView = new ItemView();
        itemRightView.setLayout((LinearLayout)view.findViewById(R.id.right_layout));
        itemRightView.setTitle((TextView)view.findViewById(R.id.right_title));
        itemRightView.setSubTitle((TextView)view.findViewById(R.id.right_sub_title));
        List<ChildItemView> childItemRightViews = new ArrayList<>();
        ChildItemView childItemRightOneView = new ChildItemView();
        childItemRightOneView.setCardView((HomeCardView) view.findViewById(R.id.right_one_goods));
        childItemRightOneView.setImageView((ImageView)view.findViewById(R.id.right_one_image));
        childItemRightOneView.setName((TextView)view.findViewById(R.id.right_one_name));
        childItemRightOneView.setPrice((TextView)view.findViewById(R.id.right_one_price));
        childItemRightViews.add(childItemRightOneView);

        ChildItemView childItemRightTwoView = new ChildItemView();
        childItemRightTwoView.setCardView((HomeCardView) view.findViewById(R.id.right_two_goods));
        childItemRightTwoView.setImageView((ImageView)view.findViewById(R.id.right_two_image));
        childItemRightTwoView.setName((TextView)view.findViewById(R.id.right_two_name));
        childItemRightTwoView.setPrice((TextView)view.findViewById(R.id.right_two_price));
        childItemRightViews.add(childItemRightTwoView);
        itemRightView.setChildItemViews(childItemRightViews);
        itemViews.add(itemRightView);
    }

    public CallBackListener getListener() {
        return listener;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Null data changes nothing. Each entry makes its column visible and sets its title and
     * subtitle. Columns and cards with no matching entry keep whatever state they already had,
     * including content and click handlers from an earlier call.
     */
    public void updateInfo(List<HomeData.HotActivityNewsItemDetailList> data) {
        if (data == null) {
            return;
        }
        for (int position = 0; position < data.size(); position++) {
            final HomeData.HotActivityNewsItemDetailList detail = data.get(position);
            final ItemView view = itemViews.get(position);
            if (view == null) {
                continue;
            }
            view.getLayout().setVisibility(VISIBLE);
            view.getTitle().setText(detail.getTitle());
            view.getSubTitle().setText(detail.getSubTitle());
            // Title and subtitle both report the whole column entry through onItemTitleListener.
            view.getTitle().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemTitleListener(detail);
                    }
                }
            });
            view.getSubTitle().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemTitleListener(detail);
                    }
                }
            });
            // A column whose item list is null still shows its title and subtitle but leaves both
            // of its cards untouched.
            if (detail.getList() != null) {
                for (int index = 0; index < detail.getList().size(); index++) {
                    final HomeData.HotActivityNewsItemDetail item = detail.getList().get(index);
                    final ChildItemView childView = view.getChildItemViews().get(index);
                    if (childView == null) {
                        continue;
                    }
                    childView.getCardView().setVisibility(VISIBLE);
                    // The picture at item.getPicUrl() is loaded into the card image through
                    // GlideLoadUtils, with R.drawable.default_image passed along.
                    GlideLoadUtils.getInstance().glideLoad(context, item.getPicUrl(), childView.getImageView(), R.drawable.default_image);
                    childView.getName().setText(item.getTitle());
                    childView.getPrice().setText(item.getPrice());
                    // The loop counters are copied into finals so the click handler can capture
                    // them; for the second card of the right column the handler reports index 1
                    // and type 1.
                    final int finalIndex = index;
                    final int finalPosition = position;
                    childView.getCardView().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.onItemListener(item, finalIndex, finalPosition, detail.getTitle());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Card clicks report the item, its index within the column, the column position as type and
     * the column title; title and subtitle clicks report the column entry itself.
     */
    public interface CallBackListener {
        void onItemListener(HomeData.HotActivityNewsItemDetail data, int index, int type, String titel);
        void onItemTitleListener(HomeData.HotActivityNewsItemDetailList data);
    }
}
