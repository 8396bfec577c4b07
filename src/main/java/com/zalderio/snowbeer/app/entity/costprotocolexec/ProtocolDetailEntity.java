/*
 * Carries the detail of one protocol: identifiers, begin and end dates, execution month, creator,
 * a rich-text body, and two deduction blocks of the same type, one for the terminal and one for
 * the dealer. Dates and the month are stored as raw strings with no parsing or range check, so
 * comparing them is left to callers. The boolean flags default to false when never set, and every
 * object field defaults to null.
 */
package com.zalderio.snowbeer.app.entity.costprotocolexec;

public class ProtocolDetailEntity {

    private String ProtocolID;
    private String RegionCD;
    private String ProtocolCD;
    private String ProtocolBeginDate;
    private String ProtocolEndDate;
    /**
     * Terminal and dealer share TerminalWithDealerDeductionEntity, so the same total-control and
     * invest structure is read from either; either may be null on its own.
     */
    private TerminalWithDealerDeductionEntity TerminalDeduction;
    private TerminalWithDealerDeductionEntity DealerDeduction;
    /**
     * Stored as given; nothing here strips or renders markup.
     */
    private String ProtocolDetailRichText;
    private String ProtocolExecutionMonth;
    private String CreateBy;
    /**
     * Unlike the other fields it starts lowercase; its value is only stored and returned, and this
     * class enforces no uniqueness.
     */
    private String uniqueKey;

    /**
     * The accessors drop the Is prefix: isNotHaveInvest and setNotHaveInvest read and write this
     * field, so renaming either side must keep them paired.
     */
    private boolean IsNotHaveInvest;
    private boolean IsContainsOpinionLeaderFee;
    /**
     * Kept independent of IsContainsOpinionLeaderFee; setting the message does not change the
     * flag.
     */
    private String OpinionLeaderFeeMessage;

    public String getProtocolID() {
        return ProtocolID;
    }

    public void setProtocolID(String protocolID) {
        ProtocolID = protocolID;
    }

    public String getRegionCD() {
        return RegionCD;
    }

    public void setRegionCD(String regionCD) {
        RegionCD = regionCD;
    }

    public String getProtocolCD() {
        return ProtocolCD;
    }

    public void setProtocolCD(String protocolCD) {
        ProtocolCD = protocolCD;
    }

    public String getProtocolBeginDate() {
        return ProtocolBeginDate;
    }

    public void setProtocolBeginDate(String protocolBeginDate) {
        ProtocolBeginDate = protocolBeginDate;
    }

    public String getProtocolEndDate() {
        return ProtocolEndDate;
    }

    public void setProtocolEndDate(String protocolEndDate) {
        ProtocolEndDate = protocolEndDate;
    }

    public TerminalWithDealerDeductionEntity getTerminalDeduction() {
        return TerminalDeduction;
    }

    public void setTerminalDeduction(TerminalWithDealerDeductionEntity terminalDeduction) {
        TerminalDeduction = terminalDeduction;
    }

    public TerminalWithDealerDeductionEntity getDealerDeduction() {
        return DealerDeduction;
    }

    public void setDealerDeduction(TerminalWithDealerDeductionEntity dealerDeduction) {
        DealerDeduction = dealerDeduction;
    }

    public String getProtocolDetailRichText() {
        return ProtocolDetailRichText;
    }

    public void setProtocolDetailRichText(String protocolDetailRichText) {
        ProtocolDetailRichText = protocolDetailRichText;
    }

    public String getProtocolExecutionMonth() {
        return ProtocolExecutionMonth;
    }

    public void setProtocolExecutionMonth(String protocolExecutionMonth) {
        ProtocolExecutionMonth = protocolExecutionMonth;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public boolean isNotHaveInvest() {
        return IsNotHaveInvest;
    }

    public void setNotHaveInvest(boolean notHaveInvest) {
        IsNotHaveInvest = notHaveInvest;
    }

    public boolean isContainsOpinionLeaderFee() {
        return IsContainsOpinionLeaderFee;
    }

    public void setContainsOpinionLeaderFee(boolean containsOpinionLeaderFee) {
        IsContainsOpinionLeaderFee = containsOpinionLeaderFee;
    }

    public String getOpinionLeaderFeeMessage() {
        return OpinionLeaderFeeMessage;
    }

    public void setOpinionLeaderFeeMessage(String opinionLeaderFeeMessage) {
        OpinionLeaderFeeMessage = opinionLeaderFeeMessage;
    }
}
