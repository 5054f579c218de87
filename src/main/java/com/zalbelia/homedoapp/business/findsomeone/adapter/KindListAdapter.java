/*
 * Binds home-list items in one of two layouts chosen by selectType. The value "1" fills a
 * job-posting row; any other value, including the unset null, fills a talent row with a profile
 * summary, property tags, expected job, pay and place. The type field switches between plain text
 * and search mode, where matches of keyWord are colored through SpannableStringUtils.findSearch.
 * All three fields are read on every bind, so changes reach only rows bound afterwards.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBean;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;

public class KindListAdapter extends CommonRecyclerAdapter<HomeBean.ItemList> {
    /**
     * Layout selector, null until setSelectType is called, so until then every row binds as a
     * talent row.
     */
    private String selectType;
    //搜索内容
    private String keyWord = "";
    //0默认状态1搜索状态
    private int type = 0;

    public KindListAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(CommonViewHolder holder, int position, final HomeBean.ItemList item) {
        // The three tag views are hidden first because a reused row may still show tags from its
        // previous item; each branch then shows only the ones it fills.
        holder.setViewVisibilityOrGoneStatus(R.id.text_one, false);
        holder.setViewVisibilityOrGoneStatus(R.id.text_two, false);
        holder.setViewVisibilityOrGoneStatus(R.id.text_three, false);

        TextView companyTxt = (TextView) holder.getView(R.id.company);
        if (TextUtils.equals(selectType, "1")) {
            //零活
            holder.setGlideImageUrl(R.id.image, item.getUserPhoto(), context);
            // In search mode the job name is colored where it matches keyWord, and the pay line
            // colors the salary part, since the salary itself is passed as the search term.
            if (type == 1) {
                SpannableString ss = SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), item.getJobName(), keyWord);
                ((TextView) holder.getView(R.id.name)).setText(ss);

                SpannableString ss1 = SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), "薪资报酬：" + item.getSalaryPackage(), item.getSalaryPackage());
                ((TextView) holder.getView(R.id.money)).setText(ss1);
            } else {
                holder.setText(R.id.name, item.getJobName());
                holder.setText(R.id.money, "薪资报酬：" + item.getSalaryPackage());

            }

            //置顶标签
            holder.setViewVisibilityOrGoneStatus(R.id.label_icon, item.getCanTop() == 1);

            // Bounds are set from the drawable's minimum size because setCompoundDrawables draws
            // with the drawable's existing bounds; the else branch clears the icon for reused
            // rows.
            if (item.getCanVip() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_job_company_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                companyTxt.setCompoundDrawables(drawable, null, null, null);
            } else {
                companyTxt.setCompoundDrawables(null, null, null, null);
            }

            holder.setText(R.id.company,  "[" + item.getAccountType() + "] " +item.getName());
            holder.setText(R.id.address, item.getJobSiteName() + "   " + item.getLastModifiedTime());

            holder.setText(R.id.text_one, item.getType());
            holder.setViewVisibilityOrGoneStatus(R.id.text_one, true);

        } else {
            // These two clears remove the top label and VIP icon that a reused row may still carry
            // from a job item.
            holder.setViewVisibilityOrGoneStatus(R.id.label_icon, false);
            companyTxt.setCompoundDrawables(null, null, null, null);
            //人才
            holder.setGlideImageUrl(R.id.image, item.getUserPhoto(), context);
            // Name, age, seniority and education are joined with " | ", and empty parts are
            // skipped. For example, name "N", empty age, seniority "S" and education "E" give "N |
            // S | E".
            StringBuilder sb = new StringBuilder();
            if ((!TextUtils.isEmpty(item.getName()))) {
                sb.append(item.getName());
            }
            if ((!TextUtils.isEmpty(item.getAge()))) {
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(" | ");
                    sb.append(item.getAge());
                } else {
                    sb.append(item.getAge());
                }
            }
            if (!TextUtils.isEmpty(item.getWorkingSeniority())) {
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(" | ");
                    sb.append(item.getWorkingSeniority());
                } else {
                    sb.append(item.getWorkingSeniority());
                }
            }

            if (!TextUtils.isEmpty(item.getEducation())) {
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(" | ");
                    sb.append(item.getEducation());
                } else {
                    sb.append(item.getEducation());
                }
            }

            if (!TextUtils.isEmpty(sb)) {
                holder.setText(R.id.name, sb.toString());
            }

            // Comma-separated properties fill the tag views in order: the first goes to text_one,
            // the second to text_two, and every later one to text_three, so with four parts
            // text_three shows the fourth.
            if (!TextUtils.isEmpty(item.getJobProperty())) {
                String str[] = item.getJobProperty().split(",");
                for (int i = 0; i < str.length; i++) {
                    if (i == 0) {
                        holder.setText(R.id.text_one, str[i]);
                        holder.setViewVisibilityOrGoneStatus(R.id.text_one, true);
                    } else if (i == 1) {
                        holder.setText(R.id.text_two, str[i]);
                        holder.setViewVisibilityOrGoneStatus(R.id.text_two, true);
                    } else {
                        holder.setText(R.id.text_three, str[i]);
                        holder.setViewVisibilityOrGoneStatus(R.id.text_three, true);
                    }
                }
            }

            // In search mode the expected-job line is matched against keyWord, and the pay line,
            // written here into the company view, colors the salary value.
            if (type == 1) {
                SpannableString ss = SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), "求职：" + item.getExpectJob(), keyWord);
                ((TextView) holder.getView(R.id.money)).setText(ss);
                companyTxt.setText(SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), "薪资报酬：" + item.getSalaryPackage(), item.getSalaryPackage()));
            } else {
                holder.setText(R.id.money, "求职：" + item.getExpectJob());
                holder.setText(R.id.company, "薪资报酬：" + item.getSalaryPackage());
            }

            // Site and area names are joined with no separator, followed by three spaces and the
            // modified time.
            holder.setText(R.id.address, item.getSiteName() + item.getAreaName() + "   " + item.getLastModifiedTime());

        }


        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });

    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getType() {
        return type;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    /**
     * 1 turns on search highlighting; any other value binds plain text, since only 1 is tested.
     */
    public void setType(int type) {
        this.type = type;
    }
}
