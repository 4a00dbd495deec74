/*
 * Holds one agent's record as a flat set of text values: identifiers, personal and bank details,
 * present and permanent address fields, two nominees, document and image references, and login and
 * verification flags. Every field is a String that starts as null and changes only through its own
 * setter, which stores the argument unchanged. Each getter returns that same reference. Nothing
 * here parses, trims or validates, so dates, ages, amounts and flags stay in whatever text form
 * they were set in, and callers must convert them. The object carries its own Status and Message,
 * separate from those of the AgentLoginPojo that wraps it.
 */
package com.priderix.pojo;

/**
 * Agent Login Data POJO
 */
public class AgentLoginDataPojo {

    /**
     * The class never derives AgentID from AgentMainID or the other way round. When both are
     * needed, each must be set on its own.
     */
    private String AgentID;

    private String AgentMainID;

    /**
     * RankID, SponsorID and ReferID are plain text references. No lookup or consistency check
     * between them happens here, so any pairing of values is accepted.
     */
    private String RankID;

    private String SponsorID;

    private String ReferID;

    /**
     * Holds whatever single string it is given. If that string carries several identifiers,
     * splitting it is left to the caller, because the class offers no list form.
     */
    private String AllSponsorID;

    /**
     * BranchID is kept apart from BranchName and BranchName1. Setting the identifier does not fill
     * in either name.
     */
    private String BranchID;

    /**
     * No date format is enforced. Comparing or sorting dates needs parsing by the caller, because
     * string order matches date order only for layouts such as year-month-day; for example,
     * "02-01-2020" sorts before "15-12-2019" as text.
     */
    private String RegistrationDate;

    /**
     * PreName and Name are separate, and the class offers no combined form, so a caller that wants
     * both must join them itself.
     */
    private String PreName;

    private String Name;

    /**
     * A separate careofname field is declared further down. The two are unrelated here, so setting
     * one leaves the other as it was.
     */
    private String CareOf;

    /**
     * This single declaration gives every listed field the type String and the default null. Age,
     * AnnualIncome, ShareCount and Agent_Fee stay text, so Integer.parseInt("35") yields 35 while
     * an empty Age throws NumberFormatException. Flags such as isActive, IsVerify, IsCancel,
     * IsOffice and AgentIsSavingAc are also text, so a check must compare against the exact string
     * that was set. Status and Message here belong to this object only.
     */
    private String DOB, AnnualIncome, PanNo,
            Nationality, Religion, Email, Qualification,
            MaritalStatus, Occupation, Age, BankName, AccountNo, IFSCCode,
            BranchName, Status, Message, UserName, Password, isActive,
            ModifyDate, LoginID, IDProof, AddressProof,
            presentstate, presentpin, MemberShipFeesID, IsVerify,
            MemberShipID, ShareCount, CancelReason, IsCancel, sno, IsOffice,
            Agent_Fee, AgentIsSavingAc, SavingPlanID, Bank_PANNumber;

    /**
     * This field is declared apart from the other bank fields but works the same way: it is read
     * and written only through its own accessors.
     */
    private String bank_account_type;

    public String getBank_account_type() {
        return bank_account_type;
    }

    public void setBank_account_type(String bank_account_type) {
        this.bank_account_type = bank_account_type;
    }

    /**
     * This starts the present-address group. presentstate and presentpin belong with it but are
     * declared in the combined list above and use lowercase accessor names.
     */
    private String PresentAt;

    private String PresentPo;

    private String PresentPs;

    private String PresentDistrict;

    /**
     * The permanent-address group mirrors the present one. No code copies one group into the
     * other, so each field must be set individually even when both addresses are the same.
     */
    private String PermanentAt;

    private String PermanentPo;

    private String PermanentPs;

    private String PermanentDistrict;

    private String PermanentState;

    /**
     * PermanentPin is text, so a leading zero is kept; parsing it into an int would drop that
     * zero.
     */
    private String PermanentPin;

    /**
     * ContactNo is text, so leading zeros and a plus sign survive as given.
     */
    private String ContactNo;

    /**
     * These are the first nominee's fields. The fields ending in 1 hold a second nominee in the
     * same shape, and the two sets never affect each other.
     */
    private String NomineeName;

    private String NomineeAge;

    private String NomineeRelationship;

    private String NomineeAddress;

    /**
     * Imagepath holds only a path or reference string; the class neither loads nor checks any
     * file.
     */
    private String Imagepath;

    private String Father_HusbandName;

    /**
     * SharePercentage is text. Adding it to SharePercentage1, for example "60" and "40" to get
     * 100, needs parsing first, and the class checks no total.
     */
    private String SharePercentage;

    /**
     * This name starts its second word with a lowercase n, unlike NomineeName, and the accessors
     * follow that spelling: getNomineename1 and setNomineename1.
     */
    private String Nomineename1;

    private String NomineeAge1;

    private String NomineeRelationship1;

    private String NomineeAddress1;

    private String SharePercentage1;

    /**
     * AgentPhoto and AgentSignature are reference strings like Imagepath. Their accessors sit
     * here, while AgentSignature itself is declared further down.
     */
    private String AgentPhoto;

    public String getAgentPhoto() {
        return AgentPhoto;
    }

    public String getAgentSignature() {
        return AgentSignature;
    }

    /**
     * This getter reads a field declared after it. Java lets methods use fields declared anywhere
     * in the class, so moving declarations changes nothing.
     */
    public String getAdvisorcategory() {
        return advisorcategory;
    }

    public void setAdvisorcategory(String advisorcategory) {
        this.advisorcategory = advisorcategory;
    }

    public String getCareofname() {
        return careofname;
    }

    public void setCareofname(String careofname) {
        this.careofname = careofname;
    }

    public String getFcontactpre() {
        return fcontactpre;
    }

    public void setFcontactpre(String fcontactpre) {
        this.fcontactpre = fcontactpre;
    }

    public String getFcontactname() {
        return fcontactname;
    }

    public void setFcontactname(String fcontactname) {
        this.fcontactname = fcontactname;
    }

    public String getApplicationno() {
        return applicationno;
    }

    public void setApplicationno(String applicationno) {
        this.applicationno = applicationno;
    }

    /**
     * These five fields share one declaration and are each null until their own setter runs. The
     * accessors above refer to them.
     */
    private String advisorcategory, careofname, fcontactpre, fcontactname, applicationno;

    public void setAgentSignature(String agentSignature) {
        AgentSignature = agentSignature;
    }

    public void setAgentPhoto(String agentPhoto) {
        AgentPhoto = agentPhoto;
    }

    private String AgentSignature;

    /**
     * Nomrelother and NomrelOther1 differ in capitalisation, and so do their accessors:
     * getNomrelother and getNomrelOther1. Both are distinct from OtherRelationShip and
     * OtherRelationShip1.
     */
    public String getNomrelother() {
        return Nomrelother;
    }

    public void setNomrelother(String nomrelother) {
        Nomrelother = nomrelother;
    }

    private String Nomrelother;

    public String getNomrelOther1() {
        return NomrelOther1;
    }

    public void setNomrelOther1(String nomrelOther1) {
        NomrelOther1 = nomrelOther1;
    }

    private String NomrelOther1;

    public String getBankNameother() {
        return BankNameother;
    }

    public void setBankNameother(String bankNameother) {
        BankNameother = bankNameother;
    }

    /**
     * BankNameother is independent of BankName. Setting either one leaves the other unchanged.
     */
    private String BankNameother;

    /**
     * Returns the flag text exactly as stored. A null result means the flag was never set.
     */
    public String getIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(String isLogin) {
        IsLogin = isLogin;
    }

    private String IsLogin;

    public String getOtherRelationShip() {
        return OtherRelationShip;
    }

    public void setOtherRelationShip(String otherRelationShip) {
        OtherRelationShip = otherRelationShip;
    }

    public String getOtherRelationShip1() {
        return OtherRelationShip1;
    }

    public void setOtherRelationShip1(String otherRelationShip1) {
        OtherRelationShip1 = otherRelationShip1;
    }

    /**
     * OtherRelationShip1 and OtherRelationShip are separate fields, each reached only through its
     * own getter and setter.
     */
    private String OtherRelationShip1;

    private String OtherRelationShip;

    /**
     * VerifyBy relates to IsVerify and agentVerifyDate only by name. Setting any one of them
     * leaves the others as they were.
     */
    public String getVerifyBy() {
        return VerifyBy;
    }

    public void setVerifyBy(String verifyBy) {
        VerifyBy = verifyBy;
    }

    private String VerifyBy;

    /**
     * These accessors belong to fields declared in the combined list near the top.
     */
    public String getMemberShipFeesID() {
        return MemberShipFeesID;
    }

    public void setMemberShipFeesID(String memberShipFeesID) {
        MemberShipFeesID = memberShipFeesID;
    }

    public String getIsVerify() {
        return IsVerify;
    }

    public void setIsVerify(String isVerify) {
        IsVerify = isVerify;
    }

    public String getMemberShipID() {
        return MemberShipID;
    }

    public void setMemberShipID(String memberShipID) {
        MemberShipID = memberShipID;
    }

    public String getShareCount() {
        return ShareCount;
    }

    public void setShareCount(String shareCount) {
        ShareCount = shareCount;
    }

    public String getAgentVerifyDate() {

        return agentVerifyDate;
    }

    public void setAgentVerifyDate(String agentVerifyDate) {
        this.agentVerifyDate = agentVerifyDate;
    }

    /**
     * agentVerifyDate starts with a lowercase letter, unlike RegistrationDate and ModifyDate, and,
     * like them, has no format enforced.
     */
    private String agentVerifyDate;

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public String getIsCancel() {
        return IsCancel;
    }

    public void setIsCancel(String isCancel) {
        IsCancel = isCancel;
    }

    /**
     * sno is text, so numeric order needs parsing: as strings, "10" sorts before "9".
     */
    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getIsOffice() {
        return IsOffice;
    }

    public void setIsOffice(String isOffice) {
        IsOffice = isOffice;
    }

    /**
     * The fee comes back as text. new BigDecimal("150.50") keeps both decimal places, whereas an
     * empty string makes that constructor throw NumberFormatException.
     */
    public String getAgent_Fee() {
        return Agent_Fee;
    }

    public void setAgent_Fee(String agent_Fee) {
        Agent_Fee = agent_Fee;
    }

    public String getAgentIsSavingAc() {
        return AgentIsSavingAc;
    }

    public void setAgentIsSavingAc(String agentIsSavingAc) {
        AgentIsSavingAc = agentIsSavingAc;
    }

    public String getSavingPlanID() {
        return SavingPlanID;
    }

    public void setSavingPlanID(String savingPlanID) {
        SavingPlanID = savingPlanID;
    }

    public String getBank_PANNumber() {
        return Bank_PANNumber;
    }

    public void setBank_PANNumber(String bank_PANNumber) {
        Bank_PANNumber = bank_PANNumber;
    }

    /**
     * Status and Message share names with BasePojo's accessors, but this class does not extend
     * BasePojo. Their values are therefore independent of the wrapper's Status and Message.
     */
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

    public String getAgentID() {
        return AgentID;
    }

    public void setAgentID(String agentID) {
        AgentID = agentID;
    }

    public String getAgentMainID() {
        return AgentMainID;
    }

    public void setAgentMainID(String agentMainID) {
        AgentMainID = agentMainID;
    }

    public String getRankID() {
        return RankID;
    }

    public void setRankID(String rankID) {
        RankID = rankID;
    }

    public String getSponsorID() {
        return SponsorID;
    }

    public void setSponsorID(String sponsorID) {
        SponsorID = sponsorID;
    }

    public String getReferID() {
        return ReferID;
    }

    public void setReferID(String referID) {
        ReferID = referID;
    }

    public String getAllSponsorID() {
        return AllSponsorID;
    }

    public void setAllSponsorID(String allSponsorID) {
        AllSponsorID = allSponsorID;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        RegistrationDate = registrationDate;
    }

    public String getPreName() {
        return PreName;
    }

    public void setPreName(String preName) {
        PreName = preName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    /**
     * The assignment uses this.DOB because the parameter has the same name and would otherwise
     * shadow the field, leaving the field unchanged.
     */
    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getAnnualIncome() {
        return AnnualIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        AnnualIncome = annualIncome;
    }

    public String getPanNo() {
        return PanNo;
    }

    public void setPanNo(String panNo) {
        PanNo = panNo;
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

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getQualification() {
        return Qualification;
    }

    public void setQualification(String qualification) {
        Qualification = qualification;
    }

    public String getMaritalStatus() {
        return MaritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        MaritalStatus = maritalStatus;
    }

    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    /**
     * Needs this. for the same reason as setDOB: the parameter shares the field's name.
     */
    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Returns the isActive field, which begins with a lowercase letter, unlike most fields here.
     * Its setter needs this.isActive for the same shadowing reason as setDOB.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public String getIDProof() {
        return IDProof;
    }

    /**
     * The parameter shadows the field, so the assignment must go through this.IDProof.
     */
    public void setIDProof(String IDProof) {
        this.IDProof = IDProof;
    }

    public String getAddressProof() {
        return AddressProof;
    }

    public void setAddressProof(String addressProof) {
        AddressProof = addressProof;
    }

    public String getPresentAt() {
        return PresentAt;
    }

    public void setPresentAt(String presentAt) {
        PresentAt = presentAt;
    }

    public String getPresentPo() {
        return PresentPo;
    }

    public void setPresentPo(String presentPo) {
        PresentPo = presentPo;
    }

    public String getPresentPs() {
        return PresentPs;
    }

    public void setPresentPs(String presentPs) {
        PresentPs = presentPs;
    }

    public String getPresentDistrict() {
        return PresentDistrict;
    }

    public void setPresentDistrict(String presentDistrict) {
        PresentDistrict = presentDistrict;
    }

    /**
     * The accessor names follow the lowercase field spelling presentstate, unlike
     * getPermanentState.
     */
    public String getPresentstate() {
        return presentstate;
    }

    public void setPresentstate(String presentstate) {
        this.presentstate = presentstate;
    }

    public String getPresentpin() {
        return presentpin;
    }

    public void setPresentpin(String presentpin) {
        this.presentpin = presentpin;
    }

    public String getPermanentAt() {
        return PermanentAt;
    }

    public void setPermanentAt(String permanentAt) {
        PermanentAt = permanentAt;
    }

    public String getPermanentPo() {
        return PermanentPo;
    }

    public void setPermanentPo(String permanentPo) {
        PermanentPo = permanentPo;
    }

    public String getPermanentPs() {
        return PermanentPs;
    }

    public void setPermanentPs(String permanentPs) {
        PermanentPs = permanentPs;
    }

    public String getPermanentDistrict() {
        return PermanentDistrict;
    }

    public void setPermanentDistrict(String permanentDistrict) {
        PermanentDistrict = permanentDistrict;
    }

    public String getPermanentState() {
        return PermanentState;
    }

    public void setPermanentState(String permanentState) {
        PermanentState = permanentState;
    }

    public String getPermanentPin() {
        return PermanentPin;
    }

    public void setPermanentPin(String permanentPin) {
        PermanentPin = permanentPin;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getNomineeName() {
        return NomineeName;
    }

    public void setNomineeName(String nomineeName) {
        NomineeName = nomineeName;
    }

    public String getNomineeAge() {
        return NomineeAge;
    }

    public void setNomineeAge(String nomineeAge) {
        NomineeAge = nomineeAge;
    }

    public String getNomineeRelationship() {
        return NomineeRelationship;
    }

    public void setNomineeRelationship(String nomineeRelationship) {
        NomineeRelationship = nomineeRelationship;
    }

    public String getNomineeAddress() {
        return NomineeAddress;
    }

    public void setNomineeAddress(String nomineeAddress) {
        NomineeAddress = nomineeAddress;
    }

    public String getImagepath() {
        return Imagepath;
    }

    public void setImagepath(String imagepath) {
        Imagepath = imagepath;
    }

    public String getFather_HusbandName() {
        return Father_HusbandName;
    }

    public void setFather_HusbandName(String father_HusbandName) {
        Father_HusbandName = father_HusbandName;
    }

    public String getSharePercentage() {
        return SharePercentage;
    }

    public void setSharePercentage(String sharePercentage) {
        SharePercentage = sharePercentage;
    }

    public String getNomineename1() {
        return Nomineename1;
    }

    public void setNomineename1(String nomineename1) {
        Nomineename1 = nomineename1;
    }

    public String getNomineeAge1() {
        return NomineeAge1;
    }

    public void setNomineeAge1(String nomineeAge1) {
        NomineeAge1 = nomineeAge1;
    }

    public String getNomineeRelationship1() {
        return NomineeRelationship1;
    }

    public void setNomineeRelationship1(String nomineeRelationship1) {
        NomineeRelationship1 = nomineeRelationship1;
    }

    public String getNomineeAddress1() {
        return NomineeAddress1;
    }

    public void setNomineeAddress1(String nomineeAddress1) {
        NomineeAddress1 = nomineeAddress1;
    }

    public String getSharePercentage1() {
        return SharePercentage1;
    }

    public void setSharePercentage1(String sharePercentage1) {
        SharePercentage1 = sharePercentage1;
    }

    /**
     * Full_Address is one string, independent of the separate present and permanent fields. It is
     * not built from them here, so it can disagree with them when they are set separately.
     */
    public String getFull_Address() {
        return Full_Address;
    }

    public void setFull_Address(String full_Address) {
        Full_Address = full_Address;
    }

    private String Full_Address;

    public String getCustomer_Agent() {
        return Customer_Agent;
    }

    public void setCustomer_Agent(String customer_Agent) {
        Customer_Agent = customer_Agent;
    }

    /**
     * Customer_Agent is a single text value with no link to AgentID or any customer field in this
     * class.
     */
    private String Customer_Agent;

    public String getGender1() {
        return gender1;
    }

    public void setGender1(String gender1) {
        this.gender1 = gender1;
    }

    /**
     * gender1 is the only gender field in this class, and its accessors keep the 1 in their names.
     */
    private String gender1;

    public String getBranchName1() {
        return BranchName1;
    }

    public void setBranchName1(String branchName1) {
        BranchName1 = branchName1;
    }

    /**
     * BranchName1 is separate from BranchName; setting one leaves the other as it was.
     */
    private String BranchName1;

}
