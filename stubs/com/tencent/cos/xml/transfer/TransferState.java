// Stand-in for the Tencent COS transfer states (com.tencent.cos.xml.transfer), not served here.
package com.tencent.cos.xml.transfer;

public enum TransferState { WAITING, IN_PROGRESS, COMPLETED, FAILED }
