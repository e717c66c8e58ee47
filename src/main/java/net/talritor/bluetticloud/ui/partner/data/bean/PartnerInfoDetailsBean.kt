/*
 * Holds a partner's profile, business, bank, address and approval details in one Parcelable data
 * class so it can travel between Android components inside a Parcel. writeToParcel flattens every
 * constructor property in declaration order, and the secondary Parcel constructor reads them back
 * in exactly that order. Adding, removing or reordering a property therefore needs matching edits
 * in both places. Nullable Ints, the optional account manager, the two Int lists and the string
 * map are each preceded by an extra int flag, and Booleans travel as 1 or 0. CREATOR is the entry
 * point the platform uses to rebuild instances from a parcel.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Most properties default to null, zero or false, so a no-argument instance is an empty profile.
 * The exceptions are approveStatus, which defaults to -1, and merchantPrincipals, which defaults
 * to an empty list and can never be null. As a data class, equals, hashCode and copy cover every
 * constructor property, including the mutable var ones.
 */
data class PartnerInfoDetailsBean(
    var id: String? = null, val accountExist: Int? = 0, val approveStatusEnum: String? = null,
    val approveStatus: Int = -1, val approveDesc: String? = null, val merchantPrincipals: MutableList<MerchantPrincipalsBean> = mutableListOf(),
    val accountManagerVO: PartnerAccountManager? = null, val introduceNumber: String? = null,
    val nsCode: String? = null, val principalCode: String? = null, val childrenMerchantCount: Int = 0,
    var accountNumber: String? = null, var bankAddress: String? = null, var bankName: String? = null, var swiftCode: String? = null,
    val localBankTransferCode: String? = null, var businessAddress: String? = null, var businessLicense: String? = null,
    var businessLicensePhoto: String? = null, var businessLicensePhotoUrl: String? = null,
    var businessLicenseType: String? = null, var businessLogo: String? = null,
    var businessLogoUrl: String? = null, var businessName: String? = null,
    var businessPhoto: String? = null, var businessPhotoVisible: Int = 0,
    var businessPhotoUrl: String? = null, var businessPostalCode: String? = null,
    var businessProfile: String? = null, var registrationYear: String? = null,
    var annualSalesRevenue: String? = null, var mainBusiness: Int? = null,
    var mainBusinessLabel: String? = null, var dealBrands: String? = null,
    var dealBrandsFlag: Boolean = false, var distributionChannels: Int? = null,
    var distributionChannelsWay: String? = null, var maintenance: Int = 0,
    var lastYearRevenue: Int? = null, var lastYearRevenueValue: String? = null,
    var employeeNumber: Int = 0, var favoriteModel: String? = null,
    var intendedMarket: MutableList<Int>? = null, var intendedMarketLabel: MutableList<String>? = null,
    var learnChannel: MutableList<Int>? = null, var professionalLicensePhoto: String? = null,
    val professionalLicensePhotoUrl: String? = null, var salePlan: String? = null,
    var solarOrEnergyStorageYears: String? = null, val targetCustom: String? = null,
    var wareHouseNumber: String? = null, var websiteAccount: String? = null,
    var websiteAccountMap: MutableMap<String, String>? = null,
    var keys: String? = null, var invitorId: String? = null, var name: String? = null, var middleName: String? = null,
    var surName: String? = null, var phone: String? = null, var phoneCode: String? = null,
    var phoneNumber: String? = null, var email: String? = null, var photoIdBack: String? = null,
    var photoIdBackUrl: String? = null, var photoIdFront: String? = null,
    var photoIdFrontUrl: String? = null,
    var countryCode: String? = null, var countryName: String? = null,
    var countryGeoNameId: String? = null, var countryPhoneCode: String? = null,
    var province: String? = null, var provinceGeoNameId: String? = null,
    var city: String? = null, var cityGeoNameId: String? = null,
    var streetNo: String? = null, var needPaperContract: Boolean = false,
    var contacts: String? = null, var mailingAddress: String? = null,
    var mobile: String? = null, var postalCode: String? = null, var taxId: String? = null,
    var preUploadId: String? = null, var commitFlag: Boolean = false, val terminationFlag: Boolean = false,
    val terminationTime: String? = null
) : Parcelable {
    // Nullable values in the parcel are preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(), parcel.run {
            // The principal list has no presence flag, because the writer always emits its size
            // first. A size of 0 yields an empty list, and each element is then rebuilt by the
            // creator obtained from parcelableCreator.
            val length = parcel.readInt()
            val list = mutableListOf<MerchantPrincipalsBean>()
            for (index in 0 until length) {
                val merchantPrincipalsBean = parcelableCreator<MerchantPrincipalsBean>().createFromParcel(parcel)
                list.add(merchantPrincipalsBean)
            }
            return@run list

        }, parcel.readInt().let {
            // A flag of 0 means accountManagerVO was null and nothing else was written for it.
            // Otherwise PartnerAccountManager's own CREATOR consumes exactly what its
            // writeToParcel produced.
            if (it == 0) {
                null
            } else {
                PartnerAccountManager.CREATOR.createFromParcel(parcel)
            }
        }, parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readInt().let { if (it == 0) null else parcel.readInt() }, parcel.readString(),
        parcel.readString(), parcel.readInt() != 0, parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(), parcel.readInt(), parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(), parcel.readInt(), parcel.readString(),
        parcel.readInt().let {
            // intendedMarket is read as flag, size, then each Int. For example, [3, 7] arrives as
            // 1, 2, 3, 7, and an empty list arrives as 1, 0, which stays distinct from null (a
            // lone 0).
            if (it == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<Int>().also { list ->
                    for (index in 0 until size) {
                        list.add(parcel.readInt())
                    }
                }
            }
        }, parcel.createStringArrayList(),
        parcel.readInt().let {
            // learnChannel uses the same flag, size and values layout as intendedMarket.
            if (it == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<Int>().also { list ->
                    for (index in 0 until size) {
                        list.add(parcel.readInt())
                    }
                }
            }
        }, parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readInt().let {
            // websiteAccountMap is read as a size followed by alternating key and value strings.
            // The map is filled with nullable types because readString returns String?, then cast
            // to the declared type; the Suppress only silences the unchecked generic-cast warning.
            if (it == 0) {
                null
            } else {
                val size = parcel.readInt()
                @Suppress("UNCHECKED_CAST")
                (mutableMapOf<String?, String?>().also { map ->
                    for (index in 0 until size) {
                        // Kotlin evaluates map[k] = v as set(k, v) with arguments left to right,
                        // so the key string is consumed before its value, matching the writer.
                        map[parcel.readString()] = parcel.readString()
                    }
                } as MutableMap<String, String>)
            }
        }, parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    // The parcel stores no field names, so a single misplaced or missing write shifts every later
    // read in the Parcel constructor. The flags argument is passed through unchanged to the nested
    // principal and account manager writers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // When accountExist is null, only 0 is written; when it is 1, the output is 1 then 1. The
        // reader checks the first int before deciding whether to read a second.
        parcel.writeInt(if (accountExist == null) 0 else 1)
        accountExist?.let { parcel.writeInt(it) }
        parcel.writeString(approveStatusEnum)
        parcel.writeInt(approveStatus)
        parcel.writeString(approveDesc)
        // The size goes out without a presence flag because merchantPrincipals is non-null. map
        // below serves only as a loop, and its resulting list is discarded.
        parcel.writeInt(merchantPrincipals.size)
        merchantPrincipals.map {
            it.writeToParcel(parcel, flags)
        }
        // The presence flag comes first so the reader knows whether PartnerAccountManager data
        // follows at all.
        parcel.writeInt(if (accountManagerVO == null) 0 else 1)
        accountManagerVO?.writeToParcel(parcel, flags)
        parcel.writeString(introduceNumber)
        parcel.writeString(nsCode)
        parcel.writeString(principalCode)
        parcel.writeInt(childrenMerchantCount)
        parcel.writeString(accountNumber)
        parcel.writeString(bankAddress)
        parcel.writeString(bankName)
        parcel.writeString(swiftCode)
        parcel.writeString(localBankTransferCode)
        parcel.writeString(businessAddress)
        parcel.writeString(businessLicense)
        parcel.writeString(businessLicensePhoto)
        parcel.writeString(businessLicensePhotoUrl)
        parcel.writeString(businessLicenseType)
        parcel.writeString(businessLogo)
        parcel.writeString(businessLogoUrl)
        parcel.writeString(businessName)
        parcel.writeString(businessPhoto)
        parcel.writeInt(businessPhotoVisible)
        parcel.writeString(businessPhotoUrl)
        parcel.writeString(businessPostalCode)
        parcel.writeString(businessProfile)
        parcel.writeString(registrationYear)
        parcel.writeString(annualSalesRevenue)
        // mainBusiness, distributionChannels and lastYearRevenue all use the same pattern of a
        // flag followed by the value only when it is present.
        parcel.writeInt(if (mainBusiness == null) 0 else 1)
        mainBusiness?.let { parcel.writeInt(it) }
        parcel.writeString(mainBusinessLabel)
        parcel.writeString(dealBrands)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (dealBrandsFlag)1 else 0)
        parcel.writeInt(if (distributionChannels == null) 0 else 1)
        distributionChannels?.let { parcel.writeInt(it) }
        parcel.writeString(distributionChannelsWay)
        parcel.writeInt(maintenance)
        parcel.writeInt(if (lastYearRevenue == null) 0 else 1)
        lastYearRevenue?.let { parcel.writeInt(it) }
        parcel.writeString(lastYearRevenueValue)
        parcel.writeInt(employeeNumber)
        parcel.writeString(favoriteModel)
        // For a null list only the 0 flag is written, with no size. Otherwise the flag, the size
        // and every element follow, in list order.
        parcel.writeInt(if (intendedMarket == null) 0 else 1)
        intendedMarket?.let { list ->
            parcel.writeInt(list.size)
            list.map {
                parcel.writeInt(it)
            }
        }
        // writeStringList writes -1 for a null list, and createStringArrayList on the reading side
        // returns null for it. This is why intendedMarketLabel needs no separate flag.
        parcel.writeStringList(intendedMarketLabel)
        parcel.writeInt(if (learnChannel == null) 0 else 1)
        learnChannel?.let { list ->
            parcel.writeInt(list.size)
            list.map {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(professionalLicensePhoto)
        parcel.writeString(professionalLicensePhotoUrl)
        parcel.writeString(salePlan)
        parcel.writeString(solarOrEnergyStorageYears)
        parcel.writeString(targetCustom)
        parcel.writeString(wareHouseNumber)
        parcel.writeString(websiteAccount)
        // Writes the flag, the size, then a key and a value for each entry in the map's iteration
        // order, which is the order the reader rebuilds.
        parcel.writeInt(if (websiteAccountMap == null) 0 else 1)
        websiteAccountMap?.let { map ->
            parcel.writeInt(map.size)
            map.map {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        parcel.writeString(keys)
        parcel.writeString(invitorId)
        parcel.writeString(name)
        parcel.writeString(middleName)
        parcel.writeString(surName)
        parcel.writeString(phone)
        parcel.writeString(phoneCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(photoIdBack)
        parcel.writeString(photoIdBackUrl)
        parcel.writeString(photoIdFront)
        parcel.writeString(photoIdFrontUrl)
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        parcel.writeString(countryGeoNameId)
        parcel.writeString(countryPhoneCode)
        parcel.writeString(province)
        parcel.writeString(provinceGeoNameId)
        parcel.writeString(city)
        parcel.writeString(cityGeoNameId)
        parcel.writeString(streetNo)
        parcel.writeInt(if (needPaperContract) 1 else 0)
        parcel.writeString(contacts)
        parcel.writeString(mailingAddress)
        parcel.writeString(mobile)
        parcel.writeString(postalCode)
        parcel.writeString(taxId)
        parcel.writeString(preUploadId)
        // commitFlag and terminationFlag are adjacent Booleans. The reader takes them as two
        // consecutive ints in this same order, so swapping them would exchange their values.
        parcel.writeInt(if (commitFlag)1 else 0)
        parcel.writeInt(if (terminationFlag) 1 else 0)
        // terminationTime closes the sequence. Any new property appended here must also be read
        // after the final readInt() != 0 in the Parcel constructor.
        parcel.writeString(terminationTime)
    }

    // Returns 0 because no file descriptors or other special objects are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR becomes a static field on the class, which is where
    // Parcelable lookup expects it. createFromParcel simply delegates to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<PartnerInfoDetailsBean> {
        override fun createFromParcel(parcel: Parcel): PartnerInfoDetailsBean {
            return PartnerInfoDetailsBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<PartnerInfoDetailsBean?> {
            return arrayOfNulls(size)
        }
    }
}
