/*
 * Loads remote images as bitmaps with Glide and saves lists of images to a folder on external
 * storage. loadBitmap asks for a resized URL built by BitMapUtils, while loadFullyBitmap loads the
 * URL as given. saveImages runs SaveImageObservable on the io scheduler. For each image it
 * downloads the original-size file, copies it under a hashed jpg name and posts a message to a
 * main-looper handler that sends the media scanner broadcast. Results are observed on the main
 * thread and bound to the lifecycle.
 */
package com.cylavo.geego.mvp.viewmodel;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cylavo.geego.appcompat.rxjava.RxAsyncObservable;
import com.cylavo.geego.appcompat.rxjava.RxJavaCompat;
import com.cylavo.geego.mvp.base.compat.BaseViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.FileUtil;
import com.cylavo.geego.utils.MiscUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Random;

public class SaveImageViewModel extends BaseViewModel {
	
	public interface SaveImageCallback{
		void onSuccess();
		void onFailure(Throwable throwable);
	}
	
	/**
	 * Message code for a handler message whose obj is the path of a saved file.
	 */
	private static final int MSG_SCAN_FILE = 101;
	
	/**
	 * An empty URL fails at once with a null throwable. Otherwise the callback fires only from
	 * onResourceReady; this target does not override the load-failure callback, so a failed load
	 * reports nothing.
	 */
	public void loadBitmap(String imageUrl, int wantedSize, @NonNull LoadBitmapCallback callback) {
		try {
			if (TextUtils.isEmpty(imageUrl)) {
				callback.onFailure(null);
				return;
			}
			// The wanted size is used for both width and height, so 300 is passed as "300", "300".
			String requestUrl = BitMapUtils.getImageUrlBitmap(imageUrl, ""+wantedSize, ""+wantedSize);
			
			Glide.with(getContext()).asBitmap().load(requestUrl).into(new SimpleTarget<Bitmap>(){
				
				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					try{
						callback.onSuccess(resource);
					}catch (Exception e){}
				}
			});
		} catch (Exception e) {
		}
	}
	
	/**
	 * Unlike loadBitmap, an empty URL reports onSuccess(null), so callers must accept a null
	 * bitmap.
	 */
	public void loadFullyBitmap(String imageUrl, @NonNull LoadBitmapCallback callback) {
		try {
			if (TextUtils.isEmpty(imageUrl)) {
				callback.onSuccess(null);
				return;
			}
			String requestUrl = imageUrl;
			
			Glide.with(getContext()).asBitmap().load(requestUrl).into(new SimpleTarget<Bitmap>(){
				
				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					try{
						callback.onSuccess(resource);
					}catch (Exception e){}
				}
			});
		} catch (Exception e) {
		}
	}
	
	/**
	 * A null list counts as success. Success is reported from onNext rather than onComplete.
	 * Download failures and failed copies are skipped inside the observable instead of reaching
	 * onFailure.
	 */
	public void saveImages(List<String> imgUrls, @NonNull SaveImageCallback callback){
		try {
			if (imgUrls == null) {
				callback.onSuccess();
				return;
			}
			
			SaveImageObservable saveImageObservable = new SaveImageObservable(imgUrls);
			saveImageObservable
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(RxJavaCompat.bindLifecycle(getLifecycle()))
					.subscribe(new Observer<String>() {
				@Override
				public void onSubscribe(@NonNull Disposable d) {
				
				}
				
				@Override
				public void onNext(@NonNull String account) {
					callback.onSuccess();
				}
				
				@Override
				public void onError(@NonNull Throwable e) {
					callback.onFailure(e);
				}
				
				@Override
				public void onComplete() {
				
				}
			});
		}catch (Exception e){}
	}
	
	/**
	 * Bound to the main looper so the scan broadcast is sent on the main thread even though files
	 * are saved on the io thread.
	 */
	private Handler mMainHandler = new MyHandler();
	
	class MyHandler extends Handler {
		public MyHandler() {
			super(Looper.getMainLooper());
		}
		
		@Override
		public void handleMessage(Message msg) {
			try {
				// Messages that arrive after the view is finishing are dropped, so a file saved
				// late is not scanned.
				if (isFinishing()) {
					return;
				}
				
				int what = msg.what;
				if (MSG_SCAN_FILE == what) {
					String filePath = (String) msg.obj;
					if (!TextUtils.isEmpty(filePath)) {
						BitMapUtils.postMediaScannerBroadcast(getContext(), filePath);
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Called from the io thread; the obtained message already targets mMainHandler and carries the
	 * file path.
	 */
	private void postScanFileMsg(String filePath) {
		Message msg = Message.obtain(mMainHandler, MSG_SCAN_FILE);
		msg.obj = filePath;
		mMainHandler.sendMessage(msg);
	}
	
	class SaveImageObservable extends RxAsyncObservable<String> {
		final List<String> imageUrlList;
		SaveImageObservable(List<String> imageUrlList) {
			this.imageUrlList = imageUrlList;
		}
		
		/**
		 * Images are saved one after another on the subscribing thread, and completion is
		 * signalled with an empty string once all have been attempted.
		 */
		@Override
		protected void subscribeActual(Observer<? super String> observer) {
			super.subscribeActual(observer);
			
			if(imageUrlList != null){
				for(String imageUrl : imageUrlList) {
					saveImage(imageUrl);
				}
			}
			notifyObservComplete("");
		}
		
		private void saveImage(String imageUrl) {
			if (TextUtils.isEmpty(imageUrl)) {
				return;
			}
			
			// Requests the original-size variant and blocks on get() until Glide has the file. Any
			// error leaves the file null and the image is skipped.
			String queryImageUrl = BitMapUtils.getImageUrlBitmapOriginal(imageUrl);
			
			File saveImageFile = null;
			try {
				saveImageFile = Glide.with(getContext()).load(queryImageUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
			} catch (Exception e) {
			}
			
			if (saveImageFile == null) {
				return;
			}
			
			String fileName = genUniqueJpgFileName();
			// The copy goes into the GSAE folder at the external storage root, for example
			// <root>/GSAE/image_<8 hex chars>.jpg.
			String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "GSAE";
			filePath = FileUtil.concatPath(filePath, fileName);
			
			File targetFile = new File(filePath);
			boolean copied = FileUtil.copyFileTo(saveImageFile, targetFile);
			// Only files that were copied are announced to the media scanner.
			if (copied) {
				postScanFileMsg(filePath);
			}
		}
		
		
		private static final String SUFFIX_JPG = ".jpg";
		public String genUniqueJpgFileName() {
			return genUniqueFileNameWithSuffix("image_%s", SUFFIX_JPG);
		}
		
		/**
		 * Hashes the current millis plus a random 0..999 with MD5, keeps the first 8 characters
		 * and formats them into prefix plus suffix, so "image_%s" and ".jpg" give image_<8
		 * chars>.jpg. If hashing fails or yields 8 or fewer characters, the result is an empty
		 * string.
		 */
		public String genUniqueFileNameWithSuffix(String prefix, String suffix) {
			String fileName = "";
			try {
				
				String uuid = System.currentTimeMillis() + "-";
				String hashedName = MiscUtil.md5(uuid + new Random().nextInt(1000));
				
				if (hashedName != null && hashedName.length() > 8) {
					hashedName = hashedName.substring(0, 8);
					
					fileName = String.format(prefix + suffix, hashedName);
				}
			} catch (Exception e) {
			}
			
			return fileName;
		}
	}
	
	public interface LoadBitmapCallback{
		
		public void onSuccess(Bitmap bitmap);
		
		public void onFailure(Throwable throwable);
	}
}
