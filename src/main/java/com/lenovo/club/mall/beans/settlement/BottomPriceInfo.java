/*
 * Describes one price line for the checkout summary: a description, an amount and its display
 * form, currency symbols and name, a virtual-coin count with its display text, and a type string.
 * BottomPrice builds its priceList entries and its actuallyPay and savePrice fields with
 * formatTOObject, which copies nine JSON keys one to one. Money stays in strings, so no rounding
 * or number parsing happens here; only virtualCoin is read as an int.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class BottomPriceInfo {
    //价格类型描述
    private String desc;
    //金额
    private String amount;
    //显示的金额
    private String showAmount;
    //货币符号 字符
    private String symbol;
    //虚拟币数量
    private int virtualCoin;
    //显示的虚拟币
    private String showVirtualCoin;
    /**
     * Free-form type string copied from JSON, with no meaning given to its values in this class.
     */
    private String type;
    //货币显示符号
    private String currencySymbol;
    /**
     * Read from the camel-case currencyName key, while currencySymbol comes from currency_symbol.
     */
    private String currencyName;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public String getShowVirtualCoin() {
        return showVirtualCoin;
    }

    public void setShowVirtualCoin(String showVirtualCoin) {
        this.showVirtualCoin = showVirtualCoin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    @SuppressWarnings("unused")
	public static BottomPriceInfo formatTOObject(JsonNode node) throws MatrixException {
        // A null node throws E_JSON_NULL rather than giving an empty entry.
        if(node==null){
            throw  MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        BottomPriceInfo priceInfo = new BottomPriceInfo();
        priceInfo.setDesc(jw.getString("desc"));
        priceInfo.setAmount(jw.getString("amount"));
        priceInfo.setShowAmount(jw.getString("showAmount"));
        priceInfo.setSymbol(jw.getString("symbol"));
        // This is the only snake-case key; renaming the field does not change the key, which must
        // match the JSON exactly.
        priceInfo.setCurrencySymbol(jw.getString("currency_symbol"));
        priceInfo.setCurrencyName(jw.getString("currencyName"));
        // virtualCoin is the one numeric read; showVirtualCoin holds its display text separately,
        // so formatting is left to the sender.
        priceInfo.setVirtualCoin(jw.getInt("virtualCoin"));
        priceInfo.setShowVirtualCoin(jw.getString("showVirtualCoin"));
        priceInfo.setType(jw.getString("type"));
        return priceInfo;
    }

    @Override
    public String toString() {
        // Prints all nine fields, quoting the strings and leaving virtualCoin unquoted.
        return "BottomPriceInfo{" +
                "desc='" + desc + '\'' +
                ", amount='" + amount + '\'' +
                ", showAmount='" + showAmount + '\'' +
                ", symbol='" + symbol + '\'' +
                ", virtualCoin=" + virtualCoin +
                ", showVirtualCoin='" + showVirtualCoin + '\'' +
                ", type='" + type + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", currencyName='" + currencyName + '\'' +
                '}';
    }

}
