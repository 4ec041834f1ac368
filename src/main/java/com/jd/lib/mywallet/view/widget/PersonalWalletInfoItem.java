/*
 * Single wallet info item with a title, a value, a red dot and a fallback down icon. It inflates
 * its layout into itself and looks up the child views once in the constructor. The key set through
 * setInfoType decides how setFormattedValue parses the value. The application-wide query-failed
 * flag, read in refreshState and setDownIconUrl, decides whether the value or the down icon is
 * shown.
 */
package com.jd.lib.mywallet.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.mywallet.MyWalletApplication;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.util.WalletFormatter;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.utils.FontsUtil;

public class PersonalWalletInfoItem extends RelativeLayout{

	
	private TextView titleView;
	private TextView valueView;
	private ImageView redDotView;
	private SimpleDraweeView downIconView;
	/**
	 * Empty until setInfoType runs, and setFormattedValue shows nothing while it is empty.
	 */
	private String infoKey;
	
	public PersonalWalletInfoItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.personal_view_wallet_info_item, this,true);
		
		titleView=findViewById(R.id.personal_wallet_info_title);
		valueView=findViewById(R.id.personal_wallet_info_value);
		// The value text gets the same font code that WhiteBarView applies to its value titles.
		FontsUtil.changeTextFont(valueView, 4099);
		
		redDotView=findViewById(R.id.personal_wallet_info_reddot);
		
		downIconView=findViewById(R.id.personal_wallet_info_down_icon);
	}
	

	
	
	public final void setTitle(CharSequence title)
	{
		titleView.setText(title);
	}
	
	public final void setInfoType(String infoKey)
	{
		this.infoKey = infoKey;
	}
	
	public final void setValue(CharSequence value)
	{
		valueView.setText(value);
	}
	/**
	 * 通过InfoKey来决定是否格式化
	 * @param value
	 */
	public final void setFormattedValue(String value) {
        try {
	        // An empty key returns from inside the try block, so refreshState is skipped as well.
	        if(TextUtils.isEmpty(infoKey)){
	        	return;
	        }
	        
	       // The placeholder "--" is shown as it is and skips refreshState too.
	       if("--".equals(value)){
	    	   setValue(value);
	    	   return;
	       }
	        // zhanghuyue values are parsed as a double and formatted as money. Any other key must
	        // parse as an int: for example, "12.5" under another key throws NumberFormatException,
	        // the catch prints it, and the old text stays.
	        if("zhanghuyue".equals(infoKey))
	        {
	    		setValue(WalletFormatter.formatMoney(Double.valueOf(value)));
	    	}
	        else
	        {
	        	setValue(WalletFormatter.formatCount(Integer.valueOf(value)));
	        }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        // Runs after a parse failure as well, so visibility still follows the query-failed flag.
        refreshState();
	 }
	
	
	public final void setRedDotVisibility(int visibility)
	{
		redDotView.setVisibility(visibility);
		// In the failed state refreshState sets the dot back to INVISIBLE, so the visibility
		// passed in only holds when the query has not failed.
		refreshState();
	}
	
	
	/**
	 * Acts only while the dot is not visible. A visible dot stays visible even when shown is
	 * false, so hiding it needs setRedDotVisibility. This method does not call refreshState.
	 */
	public final void setRedDotShown(boolean shown)
	{
		if(redDotView.getVisibility() == View.VISIBLE){
			
		}else{
			if (shown){
				redDotView.setVisibility(View.VISIBLE);
			}else{			
				redDotView.setVisibility(View.GONE);
			}
		
		}
	}
	 
	
	 /**
	  * On failure, INVISIBLE hides the value and dot but keeps their space, and the down icon
	  * shows in their place. Otherwise the value is shown and the icon removed, while the dot
	  * keeps whatever visibility it had.
	  */
	 private void  refreshState() 
	 {	
		 if(MyWalletApplication.getInstance().isQueryFailed())
		 {
			 valueView.setVisibility(View.INVISIBLE);
			 redDotView.setVisibility(View.INVISIBLE);
			 downIconView.setVisibility(View.VISIBLE);
		 }else{
			
			 valueView.setVisibility(View.VISIBLE);
			 downIconView.setVisibility(View.GONE);

		 }
	 }
	 
	 /**
	  * The image loads only in the failed state, when refreshState shows the icon; otherwise the
	  * URL is dropped and not kept for later.
	  */
	 public final void setDownIconUrl(String imgUrl) {
		 if(MyWalletApplication.getInstance().isQueryFailed())
		 {
			JDImageUtils.displayImage(imgUrl, downIconView);
		 }
      }
	 
}
