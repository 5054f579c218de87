package com.zalbelia.homedoapp.business.news.dao;

import android.content.ContentValues;

import com.zalbelia.homedoapp.business.news.bean.ChannelItem;

import java.util.List;
import java.util.Map;

/**
 * Data access for cached channel items. The where clauses are raw SQL selections, with "?"
 * placeholders filled in order from whereValue.
 */
public interface ChannelDaoInface {
	/**
	 * 添加频道栏目缓存字段
	 * @param item
	 * @return 成功(true), 失败(false)
	 */
	boolean addCache(ChannelItem item);
	
	/**
	 * 删除频道栏目
	 * @param where where子句 (例如："readLevel=?")
	 * @param whereValue where属性对应的值
	 * @return 成功(true), 失败(false)
	 */
	boolean deleteCache(String where, String[] whereValue);
	
	/**
	 * 修改频道栏目信息
	 * @param values db.update第二个参数 (例如：new ContentValues())
	 * @param where  where子句 (例如："readLevel=?")
	 * @param whereValue where属性对应的值
	 * @return 成功(true), 失败(false)
	 */
	boolean updateCache(ContentValues values,String where, String[] whereValue);
	
	/**
	 * 查看栏目缓存
	 * @param where where子句 (例如："readLevel=?")
	 * @param whereValue where属性对应的值
	 * @return 对应的栏目列表(表名为key)
	 */			
	Map<String, String> viewCache(String where, String[] whereValue);
	
	
	/**
	 * 栏目缓存列表
	 * @param where where子句 (例如："readLevel=?")
	 * @param whereValue where属性对应的值
	 * @return 栏目列表
	 */	
	List<Map<String, String>> listCache(String where, String[] whereValue);	
	
	/**
	 * 清空表
	 */	
	void clearFeedTable();
	
}
