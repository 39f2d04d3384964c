/*
 * Holds a user's saved VAT invoice record as parsed from one JSON object. format rejects a null
 * node with E_JSON_NULL and copies all nineteen fields one by one, each from a key spelled exactly
 * like the field name. Unlike VatInvoice, flags such as isshared, isvalid and isNeedMerge come as
 * ints and only isthrowing is a boolean. The id is read from "id" alone, with no fallback key.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class VatInvoiceByUser {
	/**
	 * Kept as the raw string from the JSON; this class does no date parsing.
	 */
	private String createtime;
    private String address;
    /**
     * isshared, isDelete, isvalid, ischeck and isNeedMerge are ints copied as given; the class
     * does not check them against any range.
     */
    private int isshared;
    private int isDelete;
    private int isvalid;
    /**
     * The one boolean flag, read with getBoolean, with the accessors isIsthrowing and
     * setIsthrowing.
     */
    private boolean isthrowing;
    private String type;
    /**
     * Read from the lowercase key "phoneno" but reached through getPhNo and setPhNo, so bean
     * introspection sees a property named phNo.
     */
    private String phoneno;
    private int ischeck;
    private String createby;
    private String accountno;
    private String faid;
    /**
     * Key spelling matters here: this key is camel-case, while neighbours such as "shopid" and
     * "taxno" are all lowercase.
     */
    private int invoiceType;
    private int isNeedMerge;
    private int shopid;
    /**
     * A long, unlike the int shopid, and read with getLong from "id".
     */
    private long id;
    private String bankname;//所属银行

    private String customername; //客户名称
    private String taxno; //税号

    public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsshared() {
        return isshared;
    }

    public void setIsshared(int isshared) {
        this.isshared = isshared;
    }

    /**
     * The getter and setter keep the capital D of isDelete, unlike the all-lowercase isshared and
     * isvalid accessors.
     */
    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public boolean isIsthrowing() {
        return isthrowing;
    }

    public void setIsthrowing(boolean isthrowing) {
        this.isthrowing = isthrowing;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhNo() {
        return phoneno;
    }

    public void setPhNo(String phoneno) {
        this.phoneno = phoneno;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getFaid() {
        return faid;
    }

    public void setFaid(String faid) {
        this.faid = faid;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getIsNeedMerge() {
        return isNeedMerge;
    }

    public void setIsNeedMerge(int isNeedMerge) {
        this.isNeedMerge = isNeedMerge;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    
    public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getCustomername() {
		return customername;
	}

	public void setCustomername(String customername) {
		this.customername = customername;
	}

	public String getTaxno() {
		return taxno;
	}

	public void setTaxno(String taxno) {
		this.taxno = taxno;
	}

	/**
	 * The caller passes the record object itself, not a reply envelope with status and res.
	 */
	public static VatInvoiceByUser format(JsonNode jsonNode) throws MatrixException {
        if (jsonNode==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        VatInvoiceByUser vatInvoiceByUser = new VatInvoiceByUser();
        
        vatInvoiceByUser.setCreatetime(jsonWrapper.getString("createtime"));
        vatInvoiceByUser.setAddress(jsonWrapper.getString("address"));
        vatInvoiceByUser.setIsshared(jsonWrapper.getInt("isshared"));
        vatInvoiceByUser.setIsDelete(jsonWrapper.getInt("isDelete"));
        vatInvoiceByUser.setIsvalid(jsonWrapper.getInt("isvalid"));
        // isthrowing is the only value read with getBoolean; the other flags go through getInt.
        vatInvoiceByUser.setIsthrowing(jsonWrapper.getBoolean("isthrowing"));
        vatInvoiceByUser.setType(jsonWrapper.getString("type"));
        vatInvoiceByUser.setPhNo(jsonWrapper.getString("phoneno"));
        vatInvoiceByUser.setIscheck(jsonWrapper.getInt("ischeck"));
        vatInvoiceByUser.setCreateby(jsonWrapper.getString("createby"));
        vatInvoiceByUser.setAccountno(jsonWrapper.getString("accountno"));
        vatInvoiceByUser.setFaid(jsonWrapper.getString("faid"));
        vatInvoiceByUser.setInvoiceType(jsonWrapper.getInt("invoiceType"));
        // The same "isNeedMerge" key is read here with getInt but with getBoolean in VatInvoice,
        // so the two classes expect different JSON types for it.
        vatInvoiceByUser.setIsNeedMerge(jsonWrapper.getInt("isNeedMerge"));
        vatInvoiceByUser.setShopid(jsonWrapper.getInt("shopid"));
        // The id is read unconditionally, whereas VatInvoice first tests for "id" and then for
        // "vatInvoiceId".
        vatInvoiceByUser.setId(jsonWrapper.getLong("id"));
        vatInvoiceByUser.setBankname(jsonWrapper.getString("bankname"));
        vatInvoiceByUser.setCustomername(jsonWrapper.getString("customername"));
        vatInvoiceByUser.setTaxno(jsonWrapper.getString("taxno"));
        return vatInvoiceByUser;
    }

    @Override
    public String toString() {
        // The output follows field order, starting with createtime, and puts quotes around the
        // string fields only.
        return "VatInvoiceByUser{" +
                "createtime='" + createtime + '\'' +
        		", address='" + address + '\'' +
                ", isshared=" + isshared +
                ", isDelete=" + isDelete +
                ", isvalid=" + isvalid +
                ", isthrowing=" + isthrowing +
                ", type='" + type + '\'' +
                ", phoneno='" + phoneno + '\'' +
                ", ischeck=" + ischeck +
                ", createby='" + createby + '\'' +
                ", accountno='" + accountno + '\'' +
                ", faid='" + faid + '\'' +
                ", invoiceType=" + invoiceType +
                ", isNeedMerge=" + isNeedMerge +
                ", shopid=" + shopid +
                ", id=" + id +
                ", bankname='" + bankname + '\'' +
                ", customername='" + customername + '\'' +
                ", taxno='" + taxno + '\'' +
                '}';
    }
}
