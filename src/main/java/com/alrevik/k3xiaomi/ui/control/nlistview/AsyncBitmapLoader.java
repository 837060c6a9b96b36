/*
 * Keeps images for list views in two levels: an in-memory LRU cache keyed by image URL, and JPEG
 * files in a folder on external storage. Lookups try memory first, then the disk file named after
 * the URL's last path segment, and put any decoded file back into memory. loadBitmap fetches an
 * image through NetHttpClient, and the result arrives on a Handler, which caches the image, passes
 * it to the callback and writes it to disk on a background thread. The static SD_PATH is shared by
 * all instances and is set only when storage is mounted; disk lookups are skipped while it is
 * null.
 */
package com.alrevik.k3xiaomi.ui.control.nlistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.velteren.basedata.BaseBean;
import com.velteren.http.NetHttpClient;
import com.velteren.http.NetHttpParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;

public class AsyncBitmapLoader
{
	/** 手机缓存路径 */
	public static String SD_PATH = null;

	/** 图片缓存目录 */
	public final String SPORT_IMAGE_PATH = "/acp_sport_image/";
	/** 缓存图片文件名前缀 */
	public final String SPORT_IMAGE_FRONT = "zx_";
	/**
	 * 
	 * @Fields MAX_DELETE_DAY : 图片最多存储的时间 default:20
	 */
	public final int MAX_DELETE_DAY = 20;

	/**
	 * 1000*60*60*24 = 86,400,000 ms, which still fits in int arithmetic before widening to long.
	 */
	public final long ONE_DAY = 1000 * 60 * 60 * 24;

	/**
	 * 
	 * @Fields context : 上下文对象
	 */
	public Context context = null;

	/**
	 * 
	 * @fieldsNAME:httpClient 连接服务器对象
	 */
	public NetHttpClient httpClient = null;

	/**
	 * Keys are image URLs and sizes are counted in KB by sizeOf below.
	 */
	public LruCache<String, Bitmap> imageCache = null;

	/**
	 * 类的构造函数
	 * 
	 * @param context
	 *            上下文对象
	 */
	public AsyncBitmapLoader(Context context)
	{
		this.context = context;

		this.httpClient = new NetHttpClient();

		// 初始化内存中缓存的区间,如果超出以下区间则从新排队
		final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// sizeOf returns kilobytes, so this caps the total size of the cached bitmaps.
		// A 64 MB heap gives 65536 / 8 = 8192 KB.
		final int cacheSize = memClass / 8;
		imageCache = new LruCache<String, Bitmap>(cacheSize)
		{
			@Override
			protected int sizeOf(String key, Bitmap bitmap)
			{
				// Integer division rounds down, so a 100x100 ARGB_8888 bitmap costs 400*100/1024 =
				// 39 KB, and any bitmap under 1 KB counts as 0.
				return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
			}
		};

		// 检测内存卡是否存在
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
		{
			// Assigned only on this mounted branch, and static, so it stays set for later
			// instances even if storage is unmounted afterwards.
			SD_PATH = Environment.getExternalStorageDirectory().getPath();
			// 创建手机缓存目录
			createImageParentPath();
			// 删除超过存储期限的图片
			deleteImageByDate();
		}

	}

	/**
	 * @Description: 添加图片到缓存
	 * 
	 * @param key
	 *            图片的网络URL
	 * @param bitmap
	 *            图片资源
	 */
	public void addBitmapToCache(String key, Bitmap bitmap)
	{
		// getBitmapByKey also decodes a matching disk file into the cache, so put runs only when
		// neither memory nor disk has the key.
		if (getBitmapByKey(key) == null)
		{
			imageCache.put(key, bitmap);
		}
	}

	public void clearCache()
	{
		// The snapshot is taken before evictAll so the bitmaps can still be reached and recycled
		// after the cache drops them.
		Map<String, Bitmap> snap = imageCache.snapshot();
		boolean hasSth = false;
		if (!snap.isEmpty())
		{
			hasSth = true;
		}
		imageCache.evictAll();
		for (String iterator : snap.keySet())
		{
			Bitmap bitmap = snap.get(iterator);
			bitmap.recycle();
		}
		// gc is requested only if at least one bitmap was cached.
		if (hasSth)
			System.gc();
	}

	/**
	 * @Description:  判断指定的图片是否存在
	 * 
	 * @param key 图片的网络URL（同时作为缓存中的唯一键值）
	 * @return boolean 表示返回类型
	 */
	public boolean bitmapIsExist(String key)
	{
		// The disk branch only checks that the file exists and does not decode it, so a corrupt
		// file still counts as present.
		if (imageCache.get(key) != null)
		{
			return true;
		} else if (SD_PATH != null)
		{
			File f = new File(getImagePath(key));
			return f.exists();
		} else
		{
			return false;
		}
	}

	/**
	 * 
	 * @Description: 通过键值获取图片
	 * 
	 * @param key 图片的网络URL
	 * @return Bitmap 表示返回类型
	 */
	public Bitmap getBitmapByKey(String key)
	{
		Bitmap bitmap = imageCache.get(key);
		if (bitmap != null)
		{
			System.out.println("getBitmapByKey :"+bitmap);
		} else if (SD_PATH != null)
		{
			File f = new File(getImagePath(key));
			if (f.exists())
			{
				bitmap = BitmapFactory.decodeFile(getImagePath(key));
				// 文件损坏或未写完时解码结果为空，不放入缓存
				if (bitmap != null)
				{
					imageCache.put(key, bitmap);
				}
			}
		}
		return bitmap;
	}

	/**
	 * @Description: 加载图片完成后执行的回调方法。
	 * 
	 * 告诉监听者的图片已加载，在回调方法中，视图开始正式渲染图片
	 * 
	 */
	public static interface ImageCallBack
	{
		/**
		 * @Description: 加载完毕后执行的回调方法
		 * 
		 * @param imageURL
		 *            图片地址，用作键值获取图片资源
		 * @param pos
		 *            图片所在的位置
		 * @param bitmap
		 *            通过回调参数 imageURL,取得的图片资源，下载失败时为null
		 * @return void 无返回值
		 */
		void imageLoad(String imageURL, int pos, Bitmap bitmap);
	}

	/**
	 * @Description: 
	 * 
	 * 从网络加载指定地址的图片，回调方法利用回调参数获取异步线程获取的图片，渲染给合适的视图
	 * 
	 * @param imageURL 图片地址 
	 * @param pos 图片所在的位置
	 * @param imageCallBack 调用回调方法的接口实现类
	 * @return void 无返回值
	 */
	public void loadBitmap(final String imageURL, final int pos,
			final ImageCallBack imageCallBack)
	{
		/**
		 * 重写Handler的handleMessage方法，获取NetHttpClient类异步返回的结果bean对象 
		 */
		final Handler handler = new Handler()
		{

			// new Handler() binds to the Looper of the thread calling loadBitmap, so this runs on
			// that thread.
			@Override
			public void handleMessage(Message msg)
			{
				switch (msg.what)
				{
					// 34 is the same code passed to NetHttpParam below and is handled as a
					// successful download.
					case 34:
						// 获取NetHttpClient类异步返回的结果bean对象：包含响应状态和返回的图片
						BaseBean bean = (BaseBean) msg.obj;
						// Order: cache first, then notify the view, then write to disk in the
						// background so the UI thread does not block on file I/O.
						addBitmapToCache(imageURL, (Bitmap) bean.getObj());
						// 在监听对象中回调方法，渲染imageView对象
						imageCallBack.imageLoad(imageURL, pos,(Bitmap) bean.getObj());
						new SaveImgThread((Bitmap) bean.getObj(), imageURL).start();
						break;
					case 999:
						// 图片下载失败(保持默认图片)
						imageCallBack.imageLoad(imageURL, pos, null);
					default:
						break;
				}
			}
		};

		// 提交服务器下载图片
		NetHttpParam param = new NetHttpParam(context, imageURL, handler,
				34);

		// 提交参数到异步请求线程
		httpClient.addNet(param);
	}

	/**
	 * 
	 * @Description: 开辟子线程保存图片到本地磁盘
	 * 
	 */
	class SaveImgThread extends Thread
	{
		/** 图片的网络地址，用于拼写保存路径 */
		public String imageUrl;

		/** 需要保存到SD卡的图片资源 */
		public Bitmap bitmap;

		/**
		 * 类的构造方法
		 * 
		 * @param bitmap1
		 *            图片资源
		 * @param url
		 *            图片网络地址
		 */
		public SaveImgThread(Bitmap bitmap1, String url)
		{
			bitmap = bitmap1;
			imageUrl = url;
		}

		/**
		 * 
		 * 将图片保存到SD卡
		 * 
		 * @see java.lang.Thread#run()
		 */
		@Override
		public void run()
		{
			createImageParentPath();
			// 取得图片在SD卡中的路径（以图片网络地址的文件名为标识）
			File file = new File(getImagePath(imageUrl));
			// If createNewFile throws, the error is only printed and opening the stream is still
			// attempted; any failure there is caught below.
			if (!file.exists())
			{
				// 创建一个新文件
				try
				{
					file.createNewFile();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}

			FileOutputStream fos = null;
			try
			{
				fos = new FileOutputStream(file);
				// Always saved as JPEG at quality 100, whatever the downloaded format was.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

			} catch (Exception e)
			{
				e.printStackTrace();
			} finally
			{
				try
				{
					if (fos != null)
						fos.close();
					bitmap = null;
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 
	 * @Description: 拼写资源的SD卡保存路径
	 * 
	 * @param pPath 资源的网络地址
	 * @return 拼写的SD卡保存路径
	 */
	public String getImagePath(String pPath)
	{
		// With no '/', lastIndex is -1 and the whole string becomes the name; for "a/b/c.png" the
		// result is SD_PATH + "/acp_sport_image/zx_c.png", so URLs ending in the same file name
		// share one file.
		int lastIndex = pPath.lastIndexOf("/");
		String picName = pPath.substring(lastIndex + 1);
		
		return SD_PATH + SPORT_IMAGE_PATH + SPORT_IMAGE_FRONT+picName;
	}

	/**
	 * 
	 * @Description: (看下是否根目录存在，没有建立)
	 * 
	 * @return String 缓存目录路径
	 */
	public String createImageParentPath()
	{
		String result = SD_PATH + SPORT_IMAGE_PATH;
		File f = new File(result);
		if (!f.exists())
		{
			f.mkdirs();
		}
		return result;
	}

	/**
	 * @Description: 删除超过存储期限的图片
	 * 
	 * @return void 无返回值
	 */
	public void deleteImageByDate()
	{
		String result = SD_PATH + SPORT_IMAGE_PATH;
		File f = new File(result);
		if (!f.exists())
		{
			return;
		} else
		{
			File[] files = f.listFiles();
			if (files != null && files.length > 0)
			{
				int len = files.length;
				int afDays = 0;
				Date now = new Date();
				try
				{
					for (int i = 0; i < len; i++)
					{
						// Whole days, rounded down: a file 20.9 days old gives 20 and is kept,
						// while one 21 days old gives 21 and is deleted.
						afDays = (int) ((now.getTime() - files[i]
								.lastModified()) / (ONE_DAY));
						if (afDays > MAX_DELETE_DAY)
						{
							files[i].delete();
						}
					}
				} catch (Exception e1)
				{
					// Any exception ends the scan and leaves the remaining files untouched.
					return;
				}
			}
		}
	}

}
