package com.dortefen.bangjob.job.model.vo;

/**
 * 发送面试邀请的请求参数，setter 可链式调用，*Key 给出各值的参数名
 */
public class JobSendInvitationRequestVo {
    private String contact;
    private String address;
    private String uid;
    private String toUid;
    private String jobName;
    private String jobId;
    private String time;
    private String localid;
    private String lat;
    private String lng;
    private String phone;

    public String getContact() {
        return contact;
    }

    public JobSendInvitationRequestVo setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public JobSendInvitationRequestVo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public JobSendInvitationRequestVo setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getToUid() {
        return toUid;
    }

    public JobSendInvitationRequestVo setToUid(String toUid) {
        this.toUid = toUid;
        return this;
    }

    public String getJobName() {
        return jobName;
    }

    public JobSendInvitationRequestVo setJobName(String jobName) {
        this.jobName = jobName;
        return this;
    }

    public String getJobId() {
        return jobId;
    }

    public JobSendInvitationRequestVo setJobId(String jobId) {
        this.jobId = jobId;
        return this;
    }

    public String getTime() {
        return time;
    }

    public JobSendInvitationRequestVo setTime(String time) {
        this.time = time;
        return this;
    }

    public String getLocalid() {
        return localid;
    }

    public JobSendInvitationRequestVo setLocalid(String localid) {
        this.localid = localid;
        return this;
    }

    public String getLat() {
        return lat;
    }

    public JobSendInvitationRequestVo setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public String getLng() {
        return lng;
    }

    public JobSendInvitationRequestVo setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public JobSendInvitationRequestVo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getContactKey() {
        return "contact";
    }

    public String getAddressKey() {
        return "address";
    }

    public String getUidKey() {
        return "uid";
    }

    public String getToUidKey() {
        return "touid";
    }

    public String getJobNameKey() {
        return "jobname";
    }

    public String getJobIdKey() {
        return "jobid";
    }

    public String getTimeKey() {
        return "time";
    }

    public String getLocalIDKey() {
        return "localid";
    }

    public String getLatKey() {
        return "lat";
    }

    public String getLngKey() {
        return "lng";
    }

    public String getPhoneKey() {
        return "phone";
    }
}
