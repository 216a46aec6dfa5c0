/*
 * Turns a content or file Uri into a filesystem path, or null when none is found. On API 19 and
 * later, document Uris are resolved by provider authority. Primary external storage documents map
 * onto the external storage directory, download documents carry either a raw path or a numeric id
 * looked up in public downloads, and media documents are looked up in MediaStore by type and id.
 * Other content Uris are queried for their _data column, and file Uris give their path directly.
 */
package com.cy.browser.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathUtils
{
	public static final boolean isExternalStorageDocument(Uri uri)
	{
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	public static final boolean isMediaDocument(Uri uri)
	{
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	@SuppressLint("NewApi")
	public static final String getPath2(Context context, Uri uri)
	{
		String path = null;
		if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri))
		{
			if (isExternalStorageDocument(uri))
			{
				// Document ids have the form volume:relative path, and only the primary volume is
				// mapped. For example "primary:Download/a.pdf" becomes the external storage
				// directory plus "/Download/a.pdf", while other volumes leave path null.
				String[] split = DocumentsContract.getDocumentId(uri).split(":");
				String type = split[0];
				if ("primary".equalsIgnoreCase(type))
				{
					path = String.format("%s/%s", new Object[] {Environment.getExternalStorageDirectory().getPath(), split[1]});
				}
			}
			else if (isDownloadsDocument(uri))
			{
				String documentId = DocumentsContract.getDocumentId(uri);
				// A raw: prefix carries the absolute path itself, which is returned after its
				// first four characters are cut.
				if (documentId != null && documentId.startsWith("raw:"))
				{
					path = documentId.substring(4);
				}
				else
				{
					try
					{
						// Any other id must be numeric; a non-numeric id raises
						// NumberFormatException and path stays null.
						path = getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), (String)null, (String[])null);
					}
					catch (NumberFormatException e)
					{
						path = null;
					}
				}
			}
			else if (isMediaDocument(uri))
			{
				String documentId = DocumentsContract.getDocumentId(uri);
				// Media ids look like image:42, and the part after the colon is matched against
				// _id; types other than image, video and audio leave path null.
				String[] split = documentId.split(":");
				String type = split[0];
				Uri contentUri = null;
				if ("image".equals(type))
				{
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				}
				else if ("video".equals(type))
				{
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				}
				else if ("audio".equals(type))
				{
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				if (contentUri != null)
				{
					String[] selectionArgs = new String[] {split[1]};
					path = getDataColumn(context, contentUri, "_id=?", selectionArgs);
				}
			}
		}
		else if ("content".equalsIgnoreCase(uri.getScheme()))
		{
			if (isGooglePhotosUri(uri))
			{
				// For the photos provider authority, the last path segment is returned as the path
				// instead of a column query.
				path = uri.getLastPathSegment();
			}
			else
			{
				path = getDataColumn(context, uri, (String)null, (String[])null);
			}
		}
		else if ("file".equalsIgnoreCase(uri.getScheme()))
		{
			path = uri.getPath();
		}

		return path;
	}

	public static final boolean isDownloadsDocument(Uri uri)
	{
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	/**
	 * Reads the _data column from the first matching row and returns null when the query yields no
	 * cursor or no rows. The cursor is closed even when the query or getColumnIndexOrThrow throws.
	 */
	public static final String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
	{
		String data = null;
		Cursor cursor = null;

		try
		{
			String[] projection = new String[] {"_data"};
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, (String)null);
			if (cursor != null && cursor.moveToFirst())
			{
				int columnIndex = cursor.getColumnIndexOrThrow("_data");
				data = cursor.getString(columnIndex);
			}
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}

		}

		return data;
	}

	public static final boolean isGooglePhotosUri(Uri uri)
	{
		return "com.google.android.apps.photos.content".equals(uri.getAuthority());
	}
}
