/*
 * Holds a balance-payment response on top of BaseHttpResult: a permission flag, ip and date
 * strings, and one DataBean with amounts, a list of order ids and account flags. Accessors only
 * store or return the fields, and no amount is computed, parsed or checked here. Callers must
 * derive anything they need themselves, such as whether Balance covers PayableAmount.
 */
package com.zalbelia.retrofit_http_library.http.settle_success.cashier_balance;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class GetBalancePayInfoResult extends BaseHttpResult {
    
    /**
     * False unless set, so a missing value reads the same as an explicit false.
     */
    private boolean permission;
    private DataBean data;
    
    public boolean isPermission() {
        return permission;
    }
    
    public void setPermission(boolean permission) {
        this.permission = permission;
    }
    
    public DataBean getData() {
        return data;
    }
    
    public void setData(DataBean data) {
        this.data = data;
    }
    
    /**
     * Declared after the accessors above; placement has no effect on the class.
     */
    private String ip;
    private String date;
    
    public String getIp() {
        return ip;
    }
    
    public void setIp(String ip) {
        this.ip = ip;
    }
    
    public String getDate() {
        return date;
    }
    
    public void setDate(String date) {
        this.date = date;
    }
    
    public static class DataBean {
        /**
         * OrderBounsUrl is grouped apart from the other fields but behaves the same: null until
         * set and returned as stored.
         */
        private String OrderBounsUrl;
        
        public String getOrderBounsUrl() {
            return OrderBounsUrl;
        }
    
        public void setOrderBounsUrl(String orderBounsUrl) {
            OrderBounsUrl = orderBounsUrl;
        }
    
        private String ReturnPrompt;
        private String ReturnParatext;
        /**
         * Stored and returned as the same List reference with no copy, so edits by a caller change
         * this result; it may also be null.
         */
        private List<String> OrderIdsList;
        private boolean IsHasPayPassWord;
        /**
         * All amounts are Strings. To test Balance against PayableAmount, parse both first, since
         * text order puts "9.00" after "10.00".
         */
        private String PayableAmount;
        private String Balance;
        private String Amount;
        private String ReceivedAmount;
        private String Id;
        private boolean IsZJBAccount;
        
        public String getReturnPrompt() {
            return ReturnPrompt;
        }
        
        public void setReturnPrompt(String returnPrompt) {
            ReturnPrompt = returnPrompt;
        }
        
        public String getReturnParatext() {
            return ReturnParatext;
        }
        
        public void setReturnParatext(String returnParatext) {
            ReturnParatext = returnParatext;
        }
        
        public List<String> getOrderIdsList() {
            return OrderIdsList;
        }
        
        public void setOrderIdsList(List<String> orderIdsList) {
            OrderIdsList = orderIdsList;
        }
        
        /**
         * The getter drops the Is prefix while its setter keeps it, so the pair is
         * isHasPayPassWord and setIsHasPayPassWord.
         */
        public boolean isHasPayPassWord() {
            return IsHasPayPassWord;
        }
        
        public void setIsHasPayPassWord(boolean IsHasPayPassWord) {
            this.IsHasPayPassWord = IsHasPayPassWord;
        }
        
        public String getPayableAmount() {
            return PayableAmount;
        }
        
        public void setPayableAmount(String PayableAmount) {
            this.PayableAmount = PayableAmount;
        }
        
        public String getBalance() {
            return Balance;
        }
        
        public void setBalance(String Balance) {
            this.Balance = Balance;
        }
        
        public String getAmount() {
            return Amount;
        }
        
        public void setAmount(String Amount) {
            this.Amount = Amount;
        }
        
        public String getReceivedAmount() {
            return ReceivedAmount;
        }
        
        public void setReceivedAmount(String ReceivedAmount) {
            this.ReceivedAmount = ReceivedAmount;
        }
        
        public String getId() {
            return Id;
        }
        
        public void setId(String Id) {
            this.Id = Id;
        }
        
        /**
         * Returns the raw flag, which is false unless set.
         */
        public boolean isIsZJBAccount() {
            return IsZJBAccount;
        }
        
        public void setIsZJBAccount(boolean IsZJBAccount) {
            this.IsZJBAccount = IsZJBAccount;
        }
    }
}
