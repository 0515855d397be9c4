/*
 * Carries one person's contact and ID details, used both for the buyer and for each tourist in an
 * order-creation request. Gson turns it into JSON, with the field names serving as the keys.
 */
package net.fenbevex.provider.createOrder;

public class Visitor {
    /**
     * Every string starts empty and the ID type starts at 0. This means an unfilled Visitor still
     * serializes with every key present instead of dropping the null ones.
     */
    private String link_man = "";// 联系人(游客姓名)
    private String link_phone = "";// 联系电话
    private String link_email = "";// 联系人EMAIL(游客EMAIL)
    private String link_address = "";// 联系人地址(游客地址)
    private String linkCode = "";// 直通车代码
    /**
     * This is an int, unlike the other fields, so it goes into the JSON as a number.
     */
    private int link_credit_type = 0;// 证件类型
    private String link_credit_no = "";// 证件号码

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public String getLink_email() {
        return link_email;
    }

    public void setLink_email(String link_email) {
        this.link_email = link_email;
    }

    public String getLink_address() {
        return link_address;
    }

    public void setLink_address(String link_address) {
        this.link_address = link_address;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public int getLink_credit_type() {
        return link_credit_type;
    }

    public void setLink_credit_type(int link_credit_type) {
        this.link_credit_type = link_credit_type;
    }

    public String getLink_credit_no() {
        return link_credit_no;
    }

    public void setLink_credit_no(String link_credit_no) {
        this.link_credit_no = link_credit_no;
    }

}
