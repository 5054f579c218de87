/*
 * Lets the user pick skill types from a list fetched for the business type passed in the starting
 * intent, then hands the choice back as an activity result. onCreate reads the intent extras,
 * builds the dialog, title button and adapter, and then starts the load. A successful response
 * fills skillData and the adapter. The confirm button, Back and onAlreadyRegistered all turn
 * selectedSkillIds into a comma-separated id string in skill-list order and finish with RESULT_OK,
 * but only once a non-empty skill list has arrived.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.adapter.SkillListAdapter;
import com.zalbelia.homedoapp.cps.cps_user_page.data.SkillData;
import com.zalbelia.homedoapp.cps.net.user_page.ServiceSkillRequest;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;

/**
 * @Description 工种的选择界面
 */
public class SkillTsActivity
extends BlueTitleActivity
implements SkillListAdapter.SkillAdapterListener{

    private ListView listView;
    private SkillListAdapter adapter;
    //Data request
    private ServiceSkillRequest request;

    /**
     * Null until the request succeeds. Every return path checks it before building a result, so
     * after a failed load the screen has nothing to return.
     */
    private SkillData skillData;
    /**
     * Read from the "business.type" extra and passed unchanged to loadSkills.
     */
    private String businessType;

    //选中工种的id，以逗号分隔
    private String selectedSkillType = "";
    /**
     * Replaced in onCreate by the list under the "1234" extra. That same list object is handed to
     * the adapter and is later read when the result is built.
     */
    private ArrayList<Integer> selectedSkillIds = new ArrayList<>();

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.setupActivity ( savedInstanceState, R.layout.activity_building_type );

        businessType = getIntent().getStringExtra("business.type");
        // The result is written under this same "1234" key, so a caller can pass an earlier result
        // straight back in.
        selectedSkillIds = getIntent().getIntegerArrayListExtra("1234");
        findTitleViews();
        // Must come after findTitleViews, because loading shows loadingDialog and calls request,
        // and both are created there.
        loadSkillData();
    }

    private void findTitleViews ( ) {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("\u52a0\u8f7d\u4e2d...");
        // The dialog can't be cancelled by the user, so it stays up until the success or failure
        // callback dismisses it.
        loadingDialog.setCancelable(false);

        initRightButton();

        listView = ( ListView ) findViewById ( R.id.lv_building_type );
        request = new ServiceSkillRequest(this);
        adapter = new SkillListAdapter ( this, selectedSkillIds );
        adapter.setSkillAdapterListener(this);
        listView.setAdapter ( adapter );

    }

    private void initRightButton(){
        TextView tvRightText = ( TextView ) View.inflate ( this, R.layout.view_title_right_text, null );
        tvRightText.setText ( "\u786e\u5b9a" );
        setRightView ( tvRightText );
        tvRightText.setOnClickListener(new View.OnClickListener()
                                       {
                                           @Override
                                           public void onClick ( View v ) {

                                               // Reset on every tap so a second tap builds the
                                               // string from scratch instead of appending to the
                                               // first.
                                               selectedSkillType = "";
                                               // With no loaded list, or an empty one, the tap does
                                               // nothing and the screen stays open.
                                               if ( null != skillData && null != skillData.getSkillList()
                                                   && skillData.getSkillList().size() != 0  ) {
                                                   // k counts the matches so far, so only the first
                                                   // match is written without a leading comma. For
                                                   // example, list ids 3,5,8 with selection [8,3] give
                                                   // "3,8": the order follows the list, not the
                                                   // selection.
                                                   int k = 0;
                                                   for ( int i = 0; i < skillData.getSkillList().size(); i ++ ) {
                                                       SkillData.SkillItem skillItem
                                                           = skillData.getSkillList().get ( i );

                                                       //判断selectedSkillIds是否包含当前skillItem的id，取出来的id与selectedSkillIds的元素都是int类型，不用转为String类型
                                                       if ( selectedSkillIds.contains ( skillItem.getId() ) ) {
                                                           k ++;
                                                           if ( k == 1 ) {
                                                               selectedSkillType
                                                                  += String.valueOf ( skillData.getSkillList()
                                                                      .get ( i ).getId() );
                                                           } else {
                                                               selectedSkillType += "," + String.valueOf ( skillData.getSkillList()
                                                                   .get ( i ).getId() );
                                                           }
                                                       }
                                                   }

                                                   // The class set here is not launched. The intent
                                                   // only carries the result back to the activity that
                                                   // started this one.
                                                   Intent intent = new Intent();
                                                   intent.setClass ( SkillTsActivity.this,
                                                       SkillRangeActivity.class );
                                                   intent.putExtra ( "skill.type",
                                                       selectedSkillType );
                                                   LogUtil.debug("0000", selectedSkillIds.toString()+"");
                                                   // Ids that are not in the loaded list are dropped
                                                   // from the string but still travel in this list.
                                                   intent.putIntegerArrayListExtra ( "1234",
                                                           selectedSkillIds );

                                                   // RESULT_OK is sent even when nothing matched, in
                                                   // which case "skill.type" is the empty string.
                                                   SkillTsActivity.this.setResult ( Activity.RESULT_OK, intent );
                                                   SkillTsActivity.this.finish ( );

                                               }
                                           }
                                       }
        );
    }


    //Load data of all types of skills
    private void loadSkillData(){
        // Shown before the request starts. It is dismissed in onFailed or in handleSkillData.
        loadingDialog.show();
        request.loadSkills ( businessType );
        request.setListener ( new BaseHttpRequest.IRequestListener ( ) {
             @Override
             public void onSuccess ( Object result ) {
                 // The listener hands back an Object, which is cast to SkillData here.
                 handleSkillData ( ( SkillData ) result );
             }

             @Override
             public void onFailed ( String msg, int code ) {
                 // skillData stays null, so the confirm button and Back won't return a result.
                 ToastUtil.show(msg);
                 loadingDialog.dismiss();
             }
        });
    }

    private void handleSkillData ( SkillData data ){
        this.skillData = data;

        // The adapter shows the new list, and the loaded data is kept for building the result.
        adapter.setData ( skillData.getSkillList() );
        loadingDialog.dismiss();
    }

    @Override
    protected void onLoginSuccess ( ) {
        setTitleText ( "\u9009\u62e9\u5de5\u79cd" );
    }

    @Override
    public void onBackPressed ( ) {
        // Once skills have loaded Back returns them; before that it closes the screen as usual.
        returnSelectedSkills ( );
        // isFinishing is true only if returnSelectedSkills already called finish. In that case the
        // default Back handling is skipped for an activity that is already closing.
        if ( ! isFinishing ( ) ) {
            super.onBackPressed ( );
        }
    }

    // 与返回键相同，带回选中的工种
    @Override
    protected void onAlreadyRegistered ( ) {
        // Unlike Back, this does nothing at all when the skill list is missing or empty.
        returnSelectedSkills ( );
    }

    /**
     * Builds the same result as the confirm button, minus the debug log, so a change to the result
     * format must be made in both places.
     */
    private void returnSelectedSkills ( ) {
        selectedSkillType = "";
        if ( null != skillData && null != skillData.getSkillList() && skillData.getSkillList().size() != 0
            ) {
            int k = 0;
            for ( int i = 0; i < skillData.getSkillList().size(); i ++ ) {
                SkillData.SkillItem skillItem = skillData.getSkillList().get ( i );

                if ( selectedSkillIds.contains ( skillItem.getId() ) ) {
                    k ++;
                    if ( k == 1 ) {
                        // The int is appended straight to the String, which gives the same text as
                        // the String.valueOf call in the button handler.
                        selectedSkillType += skillData.getSkillList().get ( i ).getId();
                    } else {
                        selectedSkillType += "," + skillData.getSkillList().get ( i ).getId();
                    }
                }
            }

            Intent intent = new Intent();
            intent.setClass ( SkillTsActivity.this, SkillRangeActivity.class );
            intent.putExtra ( "skill.type", selectedSkillType );
            intent.putIntegerArrayListExtra ( "1234", selectedSkillIds );

            SkillTsActivity.this.setResult ( Activity.RESULT_OK, intent );
            SkillTsActivity.this.finish ( );
        }
    }
}
