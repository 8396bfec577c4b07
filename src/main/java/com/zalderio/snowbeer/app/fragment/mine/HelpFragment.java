/*
 * Shows a help PDF whose object key and title come from the hosting activity's intent extras,
 * caching the file under the app's help directory. When the TCOS service is enabled, TCosUtils
 * checks or downloads the file. Otherwise QingYun storage is used, downloading through a signed
 * URL with the SDK bucket. A cached file is rendered only when the remote head check passes true.
 * Successful paths end in loadPdf, while several failure paths delete the local file or offer a
 * retry dialog.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.FileUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.img.tcos.TCosUtils;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.config.LibConfig;
import com.github.barteksc.pdfviewer.PDFView;
import com.qingstor.sdk.exception.QSException;
import com.qingstor.sdk.request.ResponseCallBack;
import com.qingstor.sdk.service.Bucket;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HelpFragment extends BaseFragment {
    PDFView pdfView;
    /**
     * Set from the KEY_TYPE extra. It serves both as the remote object key and as the local file
     * name under APP_HELP_PATH.
     */
    String objectKey = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_help, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title comes from the activity's KEY_TITLE extra, so whoever launches this screen
        // must supply it along with KEY_TYPE.
        setTitle(getActivity().getIntent().getStringExtra("KEY_TITLE"));

        // The loading dialog stays up until loadPdf or a failure handler dismisses it.
        showLoadingDialog();
        pdfView = (PDFView) view.findViewById(R.id.pdfView);
        objectKey = getActivity().getIntent().getStringExtra("KEY_TYPE");
        // For example, a key of guide.pdf is cached at APP_HELP_PATH/guide.pdf.
        String filePath = LibConfig.APP_HELP_PATH+"/"+objectKey;
        if (TCosUtils.isTCOSServiceEnable()) {
            if (!FileUtils.isFileExists(filePath)) {
                // An empty placeholder is created before the download. If it is not later deleted,
                // the next visit treats it as cached and goes through the head check.
                FileUtils.createOrExistsFile(filePath);
                showPdf(filePath);
            }else{
                // true loads the cached copy. false or an error downloads the file again.
                TCosUtils.headObject(filePath, objectKey,
                        b->{
                            if (b) {
                                loadPdf(new File(filePath));
                            } else {
                                showPdf(filePath);
                            }
                        },
                        o->{
                            showPdf(filePath);
                        });

            }
        } else {
            // This branch mirrors the TCOS one. When no local file exists, the file is downloaded
            // unconditionally through a signed URL.
            if (!FileUtils.isFileExists(filePath)) {

                FileUtils.createOrExistsFile(filePath);
                String urlPdf = QingYunUtils.getObjectUrl(UserModel.getInstance().getQingYunEntity(), objectKey);
                getObjectBySignatureUrlAsync(UserModel.getInstance().getQingYunEntity(), urlPdf, filePath);
            } else {
                QingYunEntity bean=UserModel.getInstance().getQingYunEntity();
                QingYunUtils.headObject(bean,filePath,objectKey,
                b->{
                    // With false, the cached copy is not rendered, and the file is fetched again
                    // over the signed URL.
                    if (!b) {
                        String urlPdf = QingYunUtils.getObjectUrl(bean, objectKey);
                        getObjectBySignatureUrlAsync(bean, urlPdf, filePath);
                    }else{
                        loadPdf(new File(filePath));
                    }
                },
                        o->{
                            // When the head check errors, the user is asked first. Confirming
                            // skips the head check and downloads straight away.
                            DialogUtils.showVisitDialog(getBaseActivity(), "加载失败", "文件加载失败，是否重新加载！", "取消", "确定", v->{
                                String urlPdf = QingYunUtils.getObjectUrl(bean, objectKey);
                                getObjectBySignatureUrlAsync(bean, urlPdf, filePath);
                            });

                        });

            }
        }
    }


    public void getObjectBySignatureUrlAsync(QingYunEntity bean, String url, final String filePath) {
        // The bucket is built from the same entity that was used to sign the URL.
        Bucket bucket= QingYunUtils.initBucket(bean);
        try {
            //输入参数封装类
          Bucket.GetObjectInput getObjectInput= new Bucket.GetObjectInput();
          getObjectInput.setResponseContentType("application/pdf");
            // 此处为异步请求，使用 ResponseCallBack
            bucket.GetObjectBySignatureUrlAsync(url, new ResponseCallBack<Bucket.GetObjectOutput>() {
                @Override
                public void onAPIResponse(Bucket.GetObjectOutput getObjectOutput) throws QSException {
                    InputStream inputStream = getObjectOutput.getBodyInputStream();
                    if (inputStream != null) { //有返回内容时写入本地文件
                        //获取相应状态码，当返回状态码为 200 时，表示下载成功，此处也可根据需求根据状态码执行不同操作
                        Integer responseCode = getObjectOutput.getStatueCode();
                        // Only status 200 writes the file. Any other status removes the cached
                        // file and no PDF is loaded.
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            File testFile=new File(filePath);
                            // Creates the parent folders in case the help directory is missing.
                            if( testFile.getParentFile().exists() == false)
                            {
                                testFile.getParentFile().mkdirs();
                            }
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(filePath);
                                // Copies in 4 KB chunks until read returns -1 at the end of the
                                // stream.
                                byte[] bytes = new byte[1024 * 4];
                                int len = 0;
                                while ((len = inputStream.read(bytes)) != -1) {
                                    fos.write(bytes, 0, len);
                                }
                                fos.flush();
                                fos.close();
                                // Rendering starts only after the file is fully written and
                                // closed.
                                loadPdf( new File(filePath));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                onDownloadFailed(filePath);
                            } catch (IOException e) {
                                e.printStackTrace();
                                onDownloadFailed(filePath);
                            } finally {
                                // Runs even after the close above has succeeded. Closing an
                                // already closed FileOutputStream has no effect.
                                closeQuietly(fos);
                            }
                        } else {
                            onDownloadFailed(filePath);
                        }
                        // The response stream is closed in both the 200 and the non-200 branches.
                        closeQuietly(inputStream);
                    } else {
                        onDownloadFailed(filePath);
                    }
                }

            });
        } catch (QSException e) {
            //异常处理逻辑，展示异常信息
            e.printStackTrace();
            // A QSException while starting the request takes the same cleanup path as a failed
            // response.
            onDownloadFailed(filePath);
        }
    }


    private void onDownloadFailed(String filePath) {
        // Deleting the partial or placeholder file makes the next visit download again instead of
        // using a broken cache.
        new File(filePath).delete();
        // Posted through pdfView because this may run on the storage SDK's callback thread instead
        // of the UI thread.
        pdfView.post(() -> dismissLoadingDialog());
    }

    /**
     * Close errors are only logged, so this cleanup never throws.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadPdf(File file) {
        // Opens at the first page with vertical scrolling and swipe enabled. Annotations, password
        // and scroll handle are all left off.
        pdfView.fromFile(file)
                .defaultPage(0)
                .swipeHorizontal(false)
                .enableSwipe(true)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .load();
        // The dialog is dismissed as soon as loading is started, not when rendering completes.
        dismissLoadingDialog();
    }

    final void showPdf(String filePath) {
        // The success callback's flag decides the outcome without a retry dialog. Only the error
        // callback passes showRetry as true.
        TCosUtils.downloadObjectAsync(objectKey, filePath,
                b -> {
                    onDownloadResult(b, filePath, false);
                }, o -> {
                    onDownloadResult(false, filePath, true);
                });
    }

    /**
     * For example, false with showRetry false leaves the file and the dialog as they are. False
     * with showRetry true dismisses the dialog and offers a retry that calls showPdf again.
     */
    private void onDownloadResult(boolean aBoolean, String fileName, boolean showRetry) {
        if (aBoolean) {
            loadPdf(new File(fileName));
        } else {
            if (showRetry) {
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A confirmed retry calls showPdf without showing the loading dialog
                        // again.
                        dismissLoadingDialog();                        DialogUtils.showVisitDialog(getBaseActivity(), "加载失败", "文件加载失败，是否重新加载！", "取消", "确定", v -> {
                            showPdf(fileName);
                        });
                    }
                });
            }
        }
    }
}
