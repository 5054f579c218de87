/*
 * Shows a paged list of red packages filtered by currentStatus, driven by a BGARefreshLayout.
 * onViewCreated wires the refresh layout, the list view and the adapter, in that order. The
 * refresh callbacks then call loadRedPackages with the same status. Each successful page updates
 * the adapter (appending when isLoadMore is set), passes totals to summaryListener when one is
 * present, and recomputes hasMore from the page size. A failed load-more steps pageIndex back so
 * the same page is requested again.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.http.user.redpackage.RedPackageListRequest2;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.adapter.member.RedPackageApdater;
import com.zalbelia.homedoapp.user_page.bean.RedPackageListData;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class RedPackageFragment extends BaseFragment implements
		BGARefreshLayout.BGARefreshLayoutDelegate {
	private BGARefreshLayout refreshLayout;
	private ListView listView;

	private RedPackageApdater adapter;
	/**
	 * One shared params object is reused; page number, size and status are written into it before
	 * each request.
	 */
	private MyRedPackageActivity.RedPackagePageParams pageParams = new MyRedPackageActivity.RedPackagePageParams();
	private RedPackageSummaryListener summaryListener;

	private int pageSize = 10;
	private int pageIndex = 1;
	private int currentStatus;

	/**
	 * Starts as true so that the first load-more is allowed before any page has been checked.
	 */
	private boolean hasMore = true;
	private boolean isLoadMore;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_red_package, null);

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		initRefreshLayout(view);
		initListView(view);
		setupAdapter();
		// The views and adapter are set up before the base class's own onViewCreated runs.
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 初始化ListView
	 */
	private void initListView(View v) {
		listView = (ListView) v.findViewById(R.id.red_package_lv);
	}

	public void setupAdapter() {
		adapter = new RedPackageApdater(getActivity(), true);
		listView.setAdapter(adapter);
	}

	private void loadRedPackages(int status) {
		// pageIndex is already updated by the refresh or load-more callback before this runs.
		pageParams.setPageNo(pageIndex);
		pageParams.setPageSize(pageSize);
		pageParams.setStatus(status);

		RedPackageListRequest2 request = new RedPackageListRequest2(
				getActivity());
		request.setListener(new BaseHttpRequest.IRequestListener() {
			@Override
			public void onSuccess(Object result) {
				handleListSuccess((RedPackageListData) result);
			}

			public void handleListSuccess(RedPackageListData listData) {
				showRedPackages(listData);
				// A short page marks the end of the list.
				if (listData.getList().size() < pageSize) {
					hasMore = false;
				} else {
					hasMore = true;
				}
				refreshLayout.endRefreshing();
				refreshLayout.endLoadingMore();
			}

			@Override
			public void onFailed(String message, int type) {
				if (isLoadMore) {
					// Undoes the increment made in onBGARefreshLayoutBeginLoadingMore. For
					// example, if loading page 3 fails, pageIndex returns to 2 and the next
					// load-more asks for page 3 again.
					pageIndex--;
				}
				refreshLayout.endRefreshing();
				refreshLayout.endLoadingMore();
			}
		});

		request.request(pageParams);
	}

	private void showRedPackages(RedPackageListData data) {
		LogUtil.log("aaaa", "----" + data.getTotalCount());
		data.getList().size();
		if (summaryListener != null) {
			// Totals are reported on every successful page, including appended pages.
			summaryListener.onSummary(data.getTotalAmount(), data.getTotalCount());
		}
		// currentStatus is passed along with the data, so the adapter can render items according
		// to the active filter.
		adapter.setData(data.getList(), isLoadMore, currentStatus);

	}

	private void initRefreshLayout(View v) {
		// 添加refreshLayout
		refreshLayout = (BGARefreshLayout) v
				.findViewById(R.id.redpackage_refresh_layout);
		refreshLayout.setDelegate(this);
		refreshLayout
				.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(
						getActivity(), true));
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		isLoadMore = false;
		// A refresh restarts at page 1 and replaces the list, because isLoadMore is false.
		pageIndex = 1;
		loadRedPackages(currentStatus);
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		isLoadMore = true;
		// The page advances before hasMore is checked; the method returns false without a request
		// when no more pages are expected.
		pageIndex++;
		if (hasMore) {
			loadRedPackages(currentStatus);
		} else {
			return false;
		}
		return true;
	}

	public interface RedPackageSummaryListener {
		public void onSummary(int totalAmount, int totalCount);
	}
}
