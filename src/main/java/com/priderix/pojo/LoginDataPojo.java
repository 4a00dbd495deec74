/*
 * Holds one customer record as a flat set of private fields, each with a public getter and setter,
 * so the object can be filled field by field and read back later. Every field is a String except
 * IsActive, which is a boolean. No value is parsed, checked, trimmed or derived from another, so
 * each getter returns exactly what the last setter stored, or null (false for the flag) if nothing
 * was set. Each method touches a single field, so there is no shared state between members and no
 * required order of calls.
 */
package com.priderix.pojo;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves every field at
 * its default; a new instance is empty until setters or a reflective mapper fill it.
 */
public class LoginDataPojo {
    /**
     * CustomerMainID and CustomerID are two independent strings; setting one never changes the
     * other, and nothing here keeps them consistent.
     */
    private String CustomerMainID;
    private String CustomerID;
    private String BranchID;
    /**
     * brancname is stored apart from BranchID, so changing the branch id does not refresh this
     * name.
     */
    private String brancname;
    private String DOC;
    private String PreName;
    private String CustomerName;
    private String CareOf;
    /**
     * DOB, like DOC, merragedate and modifydate, is raw text with no format check, so ordering
     * these values compares characters, not calendar order: "9" sorts after "10" because '9'
     * follows '1'.
     */
    private String DOB;
    /**
     * Age is stored text and is not computed from DOB; updating DOB leaves Age as it was.
     */
    private String Age;
    private String Gender;
    private String IDProof;
    private String AddressProof;
    private String Qualification;
    private String Nationality;
    private String Religion;
    private String Occupation;
    /**
     * AnualIncome is text; arithmetic on it needs a parse that the caller must guard, since the
     * field may be null or hold non-digits.
     */
    private String AnualIncome;
    private String PanProof;
    private String PanFormNo;
    /**
     * The Present_ fields (with Present_Block further down) make up one address and the Permanent_
     * fields a second; nothing copies one set into the other, so both must be set even when they
     * match.
     */
    private String Present_At;
    private String Present_Po;
    private String Present_Ps;
    private String Present_Dist;
    private String Present_State;
    /**
     * Pin codes and phone numbers are strings, so leading zeros and a leading plus sign are kept
     * exactly; a numeric type would turn "007" into 7.
     */
    private String Present_Pin;
    private String Present_Phone_Office;
    private String Present_Phone_Home;
    private String Present_Mobile;
    private String Permanent_At;
    private String Permanent_Po;
    private String Permanent_Ps;
    private String Permanent_Dist;
    private String Permanent_State;
    private String Permanent_Pin;
    /**
     * Accessor names follow each field's spelling, so Guarantor_CareOf and Gurarantor_Address give
     * properties with different stems; a mapper keyed on names must use these exact spellings.
     */
    private String Guarantor_CareOf;
    private String Gurarantor_Address;
    private String MaritalStatus;
    private String CustmAgeProof;
    private String Email;
    private String merragedate;
    private String blodgrup;
    private String nochild;
    private String LoginID;
    private String modifydate;
    private String UserID;
    private String Password;
    private String Remark;
    private String FolioNo;
    private String CareofType;
    private String CustomerType;
    private String custaddress;
    private String contactpersonpre;
    private String contactperson;
    /**
     * IsAccounting, IsCancel, IsCheqVerify and IsSavingAccount are strings, not booleans, so they
     * hold whatever text was set; only IsActive is a real boolean.
     */
    private String IsAccounting;
    private String MemberShipFeesID;
    private String openingbalance;
    /**
     * Defaults to false, so isActive() returns false for a record whose flag was never set.
     */
    private boolean IsActive;
    private String AgentID;
    private String MemberType;
    private String GroupID;
    private String TranPass;
    private String IsCancel;
    private String CancelReason;
    /**
     * ImagePath and signpath are stored as plain strings; this class neither opens nor checks what
     * they refer to.
     */
    private String ImagePath;
    private String signpath;
    private String sno;
    private String MemberShipType;
    private String custmCategory;
    /**
     * Present_Block and Permanent_Block extend the two address groups declared above and are set
     * and read independently of them.
     */
    private String Present_Block;
    private String Permanent_Block;
    private String care_prename;
    private String gurdian_age;
    private String mother_name;
    private String mother_age;
    private String nominee_name;
    private String nominee_relation;
    private String nominee_address;
    private String bank_name;
    /**
     * account_no as a string keeps any leading zeros, as do the other bank fields beside it.
     */
    private String account_no;
    private String IFSC_Code;
    private String branch_name;
    private String Pan_No;
    private String modeof_pay;
    /**
     * Mother_age1 and Gurdian_Age1 sit beside mother_age and gurdian_age as separate fields;
     * writing one never updates the other, and since the names differ by case and suffix, a
     * name-based mapper fills each from its own key.
     */
    private String Mother_age1;
    private String Gurdian_Age1;
    private String Bank_Cheq;
    private String IsCheqVerify;
    private String IsSavingAccount;
    private String nominee_age;
    /**
     * Bank_PanNumber, Pan_No and PanFormNo are three independent strings with no link kept between
     * them.
     */
    private String Bank_PanNumber;
    private String Accounttype;
    /**
     * Status and Message live in the same object as the record fields and behave like them, null
     * until assigned.
     */
    private String Status;
    private String Message;
    /**
     * Customer_Agent is stored apart from AgentID; neither setter touches the other.
     */
    private String Customer_Agent;

    /**
     * These accessors use Full_Address before its declaration further down; Java allows this
     * because field references inside methods do not depend on textual order.
     */
    public String getFull_Address() {
        return Full_Address;
    }

    public void setFull_Address(String full_Address) {
        Full_Address = full_Address;
    }

    private String Full_Address;

    /**
     * Each getter returns the field as stored, null included, and each setter overwrites it with
     * no check, so an empty string and null stay distinct.
     */
    public String getCustomerMainID() {
        return CustomerMainID;
    }

    /**
     * The parameter customerMainID differs from the field CustomerMainID in case, so the bare
     * assignment writes the field; Java names are case-sensitive.
     */
    public void setCustomerMainID(String customerMainID) {
        CustomerMainID = customerMainID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public String getBrancname() {
        return brancname;
    }

    /**
     * Here the parameter has the field's exact name and hides it, so this. is needed; without it
     * the assignment would copy the parameter onto itself and leave the field null.
     */
    public void setBrancname(String brancname) {
        this.brancname = brancname;
    }

    public String getDOC() {
        return DOC;
    }

    public void setDOC(String DOC) {
        this.DOC = DOC;
    }

    public String getPreName() {
        return PreName;
    }

    public void setPreName(String preName) {
        PreName = preName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCareOf() {
        return CareOf;
    }

    public void setCareOf(String careOf) {
        CareOf = careOf;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getIDProof() {
        return IDProof;
    }

    public void setIDProof(String IDProof) {
        this.IDProof = IDProof;
    }

    public String getAddressProof() {
        return AddressProof;
    }

    public void setAddressProof(String addressProof) {
        AddressProof = addressProof;
    }

    public String getQualification() {
        return Qualification;
    }

    public void setQualification(String qualification) {
        Qualification = qualification;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public String getReligion() {
        return Religion;
    }

    public void setReligion(String religion) {
        Religion = religion;
    }

    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    public String getAnualIncome() {
        return AnualIncome;
    }

    public void setAnualIncome(String anualIncome) {
        AnualIncome = anualIncome;
    }

    public String getPanProof() {
        return PanProof;
    }

    public void setPanProof(String panProof) {
        PanProof = panProof;
    }

    public String getPanFormNo() {
        return PanFormNo;
    }

    public void setPanFormNo(String panFormNo) {
        PanFormNo = panFormNo;
    }

    public String getPresent_At() {
        return Present_At;
    }

    public void setPresent_At(String present_At) {
        Present_At = present_At;
    }

    public String getPresent_Po() {
        return Present_Po;
    }

    public void setPresent_Po(String present_Po) {
        Present_Po = present_Po;
    }

    public String getPresent_Ps() {
        return Present_Ps;
    }

    public void setPresent_Ps(String present_Ps) {
        Present_Ps = present_Ps;
    }

    public String getPresent_Dist() {
        return Present_Dist;
    }

    public void setPresent_Dist(String present_Dist) {
        Present_Dist = present_Dist;
    }

    public String getPresent_State() {
        return Present_State;
    }

    public void setPresent_State(String present_State) {
        Present_State = present_State;
    }

    public String getPresent_Pin() {
        return Present_Pin;
    }

    public void setPresent_Pin(String present_Pin) {
        Present_Pin = present_Pin;
    }

    public String getPresent_Phone_Office() {
        return Present_Phone_Office;
    }

    public void setPresent_Phone_Office(String present_Phone_Office) {
        Present_Phone_Office = present_Phone_Office;
    }

    public String getPresent_Phone_Home() {
        return Present_Phone_Home;
    }

    public void setPresent_Phone_Home(String present_Phone_Home) {
        Present_Phone_Home = present_Phone_Home;
    }

    public String getPresent_Mobile() {
        return Present_Mobile;
    }

    public void setPresent_Mobile(String present_Mobile) {
        Present_Mobile = present_Mobile;
    }

    public String getPermanent_At() {
        return Permanent_At;
    }

    public void setPermanent_At(String permanent_At) {
        Permanent_At = permanent_At;
    }

    public String getPermanent_Po() {
        return Permanent_Po;
    }

    public void setPermanent_Po(String permanent_Po) {
        Permanent_Po = permanent_Po;
    }

    public String getPermanent_Ps() {
        return Permanent_Ps;
    }

    public void setPermanent_Ps(String permanent_Ps) {
        Permanent_Ps = permanent_Ps;
    }

    public String getPermanent_Dist() {
        return Permanent_Dist;
    }

    public void setPermanent_Dist(String permanent_Dist) {
        Permanent_Dist = permanent_Dist;
    }

    public String getPermanent_State() {
        return Permanent_State;
    }

    public void setPermanent_State(String permanent_State) {
        Permanent_State = permanent_State;
    }

    public String getPermanent_Pin() {
        return Permanent_Pin;
    }

    public void setPermanent_Pin(String permanent_Pin) {
        Permanent_Pin = permanent_Pin;
    }

    public String getGuarantor_CareOf() {
        return Guarantor_CareOf;
    }

    public void setGuarantor_CareOf(String guarantor_CareOf) {
        Guarantor_CareOf = guarantor_CareOf;
    }

    public String getGurarantor_Address() {
        return Gurarantor_Address;
    }

    public void setGurarantor_Address(String gurarantor_Address) {
        Gurarantor_Address = gurarantor_Address;
    }

    public String getMaritalStatus() {
        return MaritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        MaritalStatus = maritalStatus;
    }

    public String getCustmAgeProof() {
        return CustmAgeProof;
    }

    public void setCustmAgeProof(String custmAgeProof) {
        CustmAgeProof = custmAgeProof;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMerragedate() {
        return merragedate;
    }

    public void setMerragedate(String merragedate) {
        this.merragedate = merragedate;
    }

    public String getBlodgrup() {
        return blodgrup;
    }

    public void setBlodgrup(String blodgrup) {
        this.blodgrup = blodgrup;
    }

    public String getNochild() {
        return nochild;
    }

    public void setNochild(String nochild) {
        this.nochild = nochild;
    }

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public String getModifydate() {
        return modifydate;
    }

    public void setModifydate(String modifydate) {
        this.modifydate = modifydate;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getFolioNo() {
        return FolioNo;
    }

    public void setFolioNo(String folioNo) {
        FolioNo = folioNo;
    }

    public String getCareofType() {
        return CareofType;
    }

    public void setCareofType(String careofType) {
        CareofType = careofType;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(String customerType) {
        CustomerType = customerType;
    }

    public String getCustaddress() {
        return custaddress;
    }

    public void setCustaddress(String custaddress) {
        this.custaddress = custaddress;
    }

    public String getContactpersonpre() {
        return contactpersonpre;
    }

    public void setContactpersonpre(String contactpersonpre) {
        this.contactpersonpre = contactpersonpre;
    }

    public String getContactperson() {
        return contactperson;
    }

    public void setContactperson(String contactperson) {
        this.contactperson = contactperson;
    }

    public String getIsAccounting() {
        return IsAccounting;
    }

    public void setIsAccounting(String isAccounting) {
        IsAccounting = isAccounting;
    }

    public String getMemberShipFeesID() {
        return MemberShipFeesID;
    }

    public void setMemberShipFeesID(String memberShipFeesID) {
        MemberShipFeesID = memberShipFeesID;
    }

    public String getOpeningbalance() {
        return openingbalance;
    }

    public void setOpeningbalance(String openingbalance) {
        this.openingbalance = openingbalance;
    }


    /**
     * Under JavaBeans naming, isActive and setActive form a property called active, while the
     * field itself is IsActive; a mapper that reads accessors and one that reads fields therefore
     * use different keys for this flag.
     */
    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public String getAgentID() {
        return AgentID;
    }

    public void setAgentID(String agentID) {
        AgentID = agentID;
    }

    public String getMemberType() {
        return MemberType;
    }

    public void setMemberType(String memberType) {
        MemberType = memberType;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getTranPass() {
        return TranPass;
    }

    public void setTranPass(String tranPass) {
        TranPass = tranPass;
    }

    public String getIsCancel() {
        return IsCancel;
    }

    public void setIsCancel(String isCancel) {
        IsCancel = isCancel;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getSignpath() {
        return signpath;
    }

    public void setSignpath(String signpath) {
        this.signpath = signpath;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getMemberShipType() {
        return MemberShipType;
    }

    public void setMemberShipType(String memberShipType) {
        MemberShipType = memberShipType;
    }

    public String getCustmCategory() {
        return custmCategory;
    }

    public void setCustmCategory(String custmCategory) {
        this.custmCategory = custmCategory;
    }

    public String getPresent_Block() {
        return Present_Block;
    }

    public void setPresent_Block(String present_Block) {
        Present_Block = present_Block;
    }

    public String getPermanent_Block() {
        return Permanent_Block;
    }

    public void setPermanent_Block(String permanent_Block) {
        Permanent_Block = permanent_Block;
    }

    public String getCare_prename() {
        return care_prename;
    }

    public void setCare_prename(String care_prename) {
        this.care_prename = care_prename;
    }

    public String getGurdian_age() {
        return gurdian_age;
    }

    public void setGurdian_age(String gurdian_age) {
        this.gurdian_age = gurdian_age;
    }

    public String getMother_name() {
        return mother_name;
    }

    public void setMother_name(String mother_name) {
        this.mother_name = mother_name;
    }

    public String getMother_age() {
        return mother_age;
    }

    public void setMother_age(String mother_age) {
        this.mother_age = mother_age;
    }

    public String getNominee_name() {
        return nominee_name;
    }

    public void setNominee_name(String nominee_name) {
        this.nominee_name = nominee_name;
    }

    public String getNominee_relation() {
        return nominee_relation;
    }

    public void setNominee_relation(String nominee_relation) {
        this.nominee_relation = nominee_relation;
    }

    public String getNominee_address() {
        return nominee_address;
    }

    public void setNominee_address(String nominee_address) {
        this.nominee_address = nominee_address;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getIFSC_Code() {
        return IFSC_Code;
    }

    public void setIFSC_Code(String IFSC_Code) {
        this.IFSC_Code = IFSC_Code;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getPan_No() {
        return Pan_No;
    }

    public void setPan_No(String pan_no) {
        Pan_No = pan_no;
    }

    public String getModeof_pay() {
        return modeof_pay;
    }

    public void setModeof_pay(String modeof_pay) {
        this.modeof_pay = modeof_pay;
    }


    public String getMother_age1() {
        return Mother_age1;
    }

    public void setMother_age1(String mother_age1) {
        Mother_age1 = mother_age1;
    }

    public String getGurdian_Age1() {
        return Gurdian_Age1;
    }

    public void setGurdian_Age1(String gurdian_Age1) {
        Gurdian_Age1 = gurdian_Age1;
    }

    public String getBank_Cheq() {
        return Bank_Cheq;
    }

    public void setBank_Cheq(String bank_Cheq) {
        Bank_Cheq = bank_Cheq;
    }

    public String getIsCheqVerify() {
        return IsCheqVerify;
    }

    public void setIsCheqVerify(String isCheqVerify) {
        IsCheqVerify = isCheqVerify;
    }

    public String getIsSavingAccount() {
        return IsSavingAccount;
    }

    public void setIsSavingAccount(String isSavingAccount) {
        IsSavingAccount = isSavingAccount;
    }

    public String getNominee_age() {
        return nominee_age;
    }

    public void setNominee_age(String nominee_age) {
        this.nominee_age = nominee_age;
    }

    public String getBank_PanNumber() {
        return Bank_PanNumber;
    }

    public void setBank_PanNumber(String bank_PanNumber) {
        Bank_PanNumber = bank_PanNumber;
    }

    public String getAccounttype() {
        return Accounttype;
    }

    public void setAccounttype(String accounttype) {
        Accounttype = accounttype;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCustomer_Agent() {
        return Customer_Agent;
    }

    public void setCustomer_Agent(String customer_Agent) {
        Customer_Agent = customer_Agent;
    }
}
