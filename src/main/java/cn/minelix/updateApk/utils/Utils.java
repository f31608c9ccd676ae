/*
 * Static Android helpers for an update-and-install flow: checking storage and network state,
 * parsing XML text into a DOM, unpacking a zip into a directory, copying and clearing files,
 * looking up resource ids by name, and handing an APK file to the system installer. Each method
 * stands alone, and the class holds no fields, so calls need no order.
 */
package cn.minelix.updateApk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class Utils {
    public static boolean isExternalStorageWritable()
    {
        String state = Environment.getExternalStorageState();
        // Only a read-write mount counts; MEDIA_MOUNTED_READ_ONLY and every other state give
        // false.
        if(Environment.MEDIA_MOUNTED.equals(state))
            return true;
        return false;
    }

    public static void installApp(Context ctx, File f) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A non-Activity context such as the Application needs NEW_TASK to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The APK MIME type lets the system route the file to its package installer.
        intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
        ctx.startActivity(intent);
    }

    public static void emptyDir(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            // Files are deleted and subdirectories are recursed into but not removed, so the
            // directory tree stays and only files go.
            for (File f : files) {
                if (f.isFile())
                    f.delete();
                else
                    emptyDir(f);
            }
        }
    }

    public static Document toDocument(String xml) throws Exception {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // With entity references not expanded and DOCTYPE declarations rejected, the parser reads
        // no external entities.
        dbFactory.setExpandEntityReferences(false);
        try {
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // Not every parser supports this feature
        }
        DocumentBuilder db = dbFactory.newDocumentBuilder();
        // The string is encoded as UTF-8 bytes, which the parser decodes from the stream.
        return db.parse(new InputSource(new ByteArrayInputStream(xml.getBytes("utf-8"))));
    }

    public static void unZip(File zipf, String targetDir) throws Exception {
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipf);
            // Resolving "." canonically gives an absolute base free of "..". Appending the
            // separator keeps a sibling such as /out2 from passing as inside /out.
            String basePath = new File(targetDir, ".").getCanonicalPath();
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buf = new byte[4096];
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                File f = new File(targetDir, e.getName());
                String entryPath = f.getCanonicalPath();
                // An entry named "../x" resolves outside the base and aborts the unzip before
                // anything is written for it. The base itself, as from "./", is allowed.
                if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix))
                    throw new Exception("Zip entry is outside of the target dir: " + e.getName());

                if (e.isDirectory()) {
                    if (!f.exists())
                        f.mkdirs();
                } else {
                    try {
                        // Parents are created here because an archive may list a file before its
                        // directory entry, or omit that entry.
                        f.getParentFile().mkdirs();
                        bos = new BufferedOutputStream(new FileOutputStream(f));
                        bis = new BufferedInputStream(zip.getInputStream(e));
                        int readLen = 0;
                        while ((readLen = bis.read(buf)) != -1) {
                            bos.write(buf, 0, readLen);
                        }
                    } finally {
                        if (bos != null) bos.close();
                        if (bis != null) bis.close();
                    }
                }
            }
        } finally {
            if (zip != null) zip.close();
        }
    }

    public static int findResId(Context ctx, String type, String name) {
        Resources res = ctx.getResources();
        // Android returns 0 when no resource of that type and name exists in this package.
        return res.getIdentifier(name, type, ctx.getPackageName());
    }

    public static boolean isNetworkAvailable(Context ctx) {
        boolean flag = false;
        try {
            ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = conn.getActiveNetworkInfo();
            // With no active network the lookup yields null, the call throws, and the catch leaves
            // false.
            flag = ni.isConnected();
        } catch (Exception e) {
        }
        return flag;
    }

    public static boolean isWifiAvailable(Context ctx) {
        boolean flag = true;
        try {
            ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = conn.getActiveNetworkInfo();
            // True only when the active network is Wi-Fi; any exception, including no active
            // network, gives false.
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) flag = true;
            else flag = false;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    public static void copyFile(File sourceFile, File targetFile) throws Exception {
        // A missing source returns without creating or changing the target.
        if (sourceFile.exists()) {
            FileInputStream input = new FileInputStream(sourceFile);
            FileChannel inputChannel = input.getChannel();
            FileChannel outputChannel = null;
            try {
                FileOutputStream output = new FileOutputStream(targetFile);
                outputChannel = output.getChannel();
                // Copies from position 0 up to the source's current size into the target, which
                // FileOutputStream has created or truncated.
                inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            } finally {
                inputChannel.close();
                if (outputChannel != null) outputChannel.close();
            }
        }
    }

}
