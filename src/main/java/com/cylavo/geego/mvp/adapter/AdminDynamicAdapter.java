/*
 * Renders a list of AdminDynamicList posts in a RecyclerView, with one inflated
 * item_dynamic_admin_list row for each post. Binding fills a section header, a type tag, the body
 * text, an image grid, and a day, month and time taken from publishAt. A year header appears
 * whenever an item's publishAt year differs from the item before it, so the list is expected to be
 * ordered by publish time. Each bound row stores its position as the view tag, and the shared
 * click handler passes that position to the OnItemClickListener.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.cylavo.geego.bean.AdminDynamicList;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdminDynamicAdapter extends RecyclerView.Adapter<AdminDynamicAdapter.MyViewHolder> implements View.OnClickListener {

	private Context mContext;
	private List<AdminDynamicList> adminDynamicLists;

	private OnItemClickListener mListener;
	private CallbackView callbackView;
	/**
	 * Four formatters are built once per adapter and reused on every bind: publishAt is parsed
	 * with the API pattern and then reformatted into the three display parts.
	 */
	private DateFormat apiDateFormat;
	private DateFormat monthDateFormat;
	private DateFormat dayDateFormat;
	private DateFormat hourAndMinuteDateFormat;

	public AdminDynamicAdapter(List<AdminDynamicList> adminDynamicLists, Context mContext) {
		this.adminDynamicLists = adminDynamicLists;
		this.mContext = mContext;
		apiDateFormat = AdminDynamicAdapter.getApiDateFormat();
		monthDateFormat = AdminDynamicAdapter.getMonthDateFormat();
		dayDateFormat = AdminDynamicAdapter.getDayDateFormat();
		hourAndMinuteDateFormat = AdminDynamicAdapter.getHourAndMinuteDateFormat();
	}

	/**
	 * Returns a fresh instance on each call, so callers never share one formatter object; the
	 * pattern expects text shaped like yyyy-MM-dd HH:mm:ss.
	 */
	public static DateFormat getApiDateFormat(){
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	private static DateFormat getMonthDateFormat(){
		return new SimpleDateFormat("MM");
	}

	private static DateFormat getDayDateFormat(){
		return new SimpleDateFormat("dd");
	}

	private static DateFormat getHourAndMinuteDateFormat(){
		return new SimpleDateFormat("HH:mm");
	}

	/**
	 * Compares the text before the first '-' in this item's publishAt with the same text in the
	 * previous item's publishAt. Returns false for position 0, when either string is null or
	 * empty, and when anything throws. For example, a value with no '-' makes indexOf return -1,
	 * and substring(0, -1) then throws, which is caught here.
	 */
	private boolean isNewYear(int position){
		if(position <= 0)
			return false;
		boolean flag = false;
		try{
			String current = adminDynamicLists.get(position).getPublishAt();
			String previous = adminDynamicLists.get(position-1).getPublishAt();
			if(!TextUtils.isEmpty(current) && !TextUtils.isEmpty(previous)){
				String currentYear = current.substring(0, current.indexOf("-"));
				String previousYear = previous.substring(0, previous.indexOf("-"));
				flag = !TextUtils.equals(currentYear, previousYear);
			}
		}catch(Exception e){
			//decide we make flag false
		}
		return flag;
	}

	class MyViewHolder extends RecyclerView.ViewHolder {

		TextView txt_dynamic_content, tv_section, tv_dynamic_type, tv_date_day, tv_date_month, tv_date_hour_minute;
		NineGridView ninegridView;

		MyViewHolder(View view) {
			super(view);
			txt_dynamic_content = view.findViewById(R.id.txt_dynamic_content);
			tv_section = view.findViewById(R.id.tv_section);
			tv_dynamic_type  = view.findViewById(R.id.tv_dynamic_type);
			tv_date_day  = view.findViewById(R.id.tv_date_day);
			tv_date_month  = view.findViewById(R.id.tv_date_month);
			tv_date_hour_minute  = view.findViewById(R.id.tv_date_hour_minute);
			ninegridView = view.findViewById(R.id.ninegridView);
		}
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.item_dynamic_admin_list, viewGroup, false);
		MyViewHolder vh = new MyViewHolder(view);
		// The whole row is clickable; onClick reads the position from the tag that
		// onBindViewHolder sets.
		view.setOnClickListener(this);
		return vh;
	}

	@SuppressLint("RecyclerView")
	@Override
	public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int position ) {
		if (adminDynamicLists != null && adminDynamicLists.size() > 0) {
			AdminDynamicList bean = adminDynamicLists.get(position);
			// The first row always shows the fixed heading text, never a year.
			if(position == 0){
				viewHolder.tv_section.setVisibility(View.VISIBLE);
				viewHolder.tv_section.setText("我的动态");
			}else{
				if(isNewYear(position)){
					viewHolder.tv_section.setVisibility(View.VISIBLE);
					// The text is cleared first, so a recycled row does not keep an earlier year
					// if no year can be taken from publishAt below.
					viewHolder.tv_section.setText("");
					try{
						String publishAt = adminDynamicLists.get(position).getPublishAt();
						if(!TextUtils.isEmpty(publishAt)){
							String year = publishAt.substring(0, publishAt.indexOf("-"));
							viewHolder.tv_section.setText(year + "年");
						}
					}catch(Exception e){
						//decide we do nothing about it
					}
				}else{
					viewHolder.tv_section.setVisibility(View.GONE);
				}
			}
			if(bean.getType() != null){
				// Only types "0" and "1" show a tag label; null or any other value hides it.
				switch(bean.getType()){
					case "0":
						viewHolder.tv_dynamic_type.setVisibility(View.VISIBLE);
						viewHolder.tv_dynamic_type.setText("专属");
						break;
					case "1":
						viewHolder.tv_dynamic_type.setVisibility(View.VISIBLE);
						viewHolder.tv_dynamic_type.setText("付费");
						break;
					default:
						viewHolder.tv_dynamic_type.setVisibility(View.GONE);
						break;
				}
			}else{
				viewHolder.tv_dynamic_type.setVisibility(View.GONE);
			}
			if(bean.getBody() != null){
				viewHolder.txt_dynamic_content.setText(bean.getBody());
			}else{
				viewHolder.txt_dynamic_content.setText("");
			}
			ArrayList<ImageInfo> imageInfo = new ArrayList<>();
			if(bean.getPics() != null){
				for (String url: bean.getPics()) {
					// Only URLs containing one of these extensions, matched case-sensitively, are
					// added; each is passed through BitMapUtils and used as both the thumbnail and
					// the full image.
					if(url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")){
						ImageInfo info = new ImageInfo();
						String  circleImageURL = BitMapUtils.getDynamicImageUrlBitmap(url);
						info.setBigImageUrl(circleImageURL);
						info.setThumbnailUrl(circleImageURL);
						imageInfo.add(info);
					}
				}
			}
			// A new grid adapter is set on every bind, so an item with no accepted images replaces
			// a recycled row's old images with an empty grid.
			viewHolder.ninegridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
			if(bean.getPublishAt() != null){
				String dateString  = bean.getPublishAt();
				Date date;
				try{
					// If publishAt is null or fails to parse, the day, month and time views keep
					// whatever text they had before.
					date = apiDateFormat.parse(dateString);
					String dateDay = dayDateFormat.format(date);
					viewHolder.tv_date_day.setText(dateDay);
					String dateMonth = monthDateFormat.format(date);
					// Drops a leading zero, so month "03" is shown as "3" before the month suffix.
					if(dateMonth.startsWith("0"))
						dateMonth = dateMonth.substring(1);
					viewHolder.tv_date_month.setText(dateMonth + "月");
					String dateHourAndMinute = hourAndMinuteDateFormat.format(date);
					viewHolder.tv_date_hour_minute.setText(dateHourAndMinute);
				}catch(Exception e){
					//decide not to set any date
				}
			}

			// Read back in onClick and cast to Integer.
			viewHolder.itemView.setTag(position);
		}
	}

	public void onPurchaseView(CallbackView callbackView){
		this.callbackView = callbackView;
	}

	public void setItemClickListener(OnItemClickListener listener) {
		mListener = listener;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so no bind happens for it.
		return adminDynamicLists == null ? 0 : adminDynamicLists.size();
	}

	@Override
	public void onClick(View view) {
		if(mListener != null){
			mListener.onItemClick(view, (Integer)view.getTag());
		}
	}
}
