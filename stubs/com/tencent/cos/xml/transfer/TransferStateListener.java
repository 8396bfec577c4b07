// Stand-in for the Tencent COS transfer state listener (com.tencent.cos.xml.transfer), not served here.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
