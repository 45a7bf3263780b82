/*
 * Market quote record for one ticker. Every value is a String filled by Gson from the JSON key of
 * the same name, so no number is parsed or formatted here. Half of the fields are declared below
 * the accessors, but Gson maps each one by its SerializedName wherever it sits. The Parcel
 * constructor and writeToParcel move all 34 fields as strings in one fixed order, and that shared
 * order is the only link between the two ends of a parcel.
 */
package com.jalbenia.hindinews.pojo.businessticker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusinessTickerPojo implements Parcelable {

    /**
     * Gson's String adapter also accepts a JSON number and stores its text, so numeric values
     * arrive here unparsed; a key missing from the response leaves the field null.
     */
    @SerializedName("tickerId")
    private String tickerId;
    @SerializedName("ric")
    private String ric;
    /**
     * The price is text, so a caller that needs arithmetic must parse it and handle null when the
     * key was absent.
     */
    @SerializedName("price")
    private String price;
    /**
     * Holds whatever text the JSON carried, including any minus sign, because nothing in this
     * class reformats it.
     */
    @SerializedName("percentChange")
    private String percentChange;
    @SerializedName("netChange")
    private String netChange;
    @SerializedName("bid")
    private String bid;
    @SerializedName("ask")
    private String ask;
    @SerializedName("high")
    private String high;

    public String getTickerId() {
        return tickerId;
    }

    public void setTickerId(String tickerId) {
        this.tickerId = tickerId;
    }

    public String getRic() {
        return ric;
    }

    public void setRic(String ric) {
        this.ric = ric;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPercentChange() {
        return percentChange;
    }

    public void setPercentChange(String percentChange) {
        this.percentChange = percentChange;
    }

    public String getNetChange() {
        return netChange;
    }

    public void setNetChange(String netChange) {
        this.netChange = netChange;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    /**
     * getLow and the accessors after it read fields declared further down; Java resolves fields by
     * name, so where they sit in the source does not change behaviour.
     */
    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getLowCircuitLimit() {
        return lowCircuitLimit;
    }

    public void setLowCircuitLimit(String lowCircuitLimit) {
        this.lowCircuitLimit = lowCircuitLimit;
    }

    public String getUpCircuitLimit() {
        return upCircuitLimit;
    }

    public void setUpCircuitLimit(String upCircuitLimit) {
        this.upCircuitLimit = upCircuitLimit;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPriceArrow() {
        return priceArrow;
    }

    public void setPriceArrow(String priceArrow) {
        this.priceArrow = priceArrow;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getBidSize() {
        return bidSize;
    }

    public void setBidSize(String bidSize) {
        this.bidSize = bidSize;
    }

    public String getAskSize() {
        return askSize;
    }

    public void setAskSize(String askSize) {
        this.askSize = askSize;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getAverageVolume() {
        return averageVolume;
    }

    public void setAverageVolume(String averageVolume) {
        this.averageVolume = averageVolume;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getLotSize() {
        return lotSize;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public String getDeviation() {
        return deviation;
    }

    public void setDeviation(String deviation) {
        this.deviation = deviation;
    }

    public String getActualDeviation() {
        return actualDeviation;
    }

    public void setActualDeviation(String actualDeviation) {
        this.actualDeviation = actualDeviation;
    }

    public String getNoOfDaysForAverage() {
        return noOfDaysForAverage;
    }

    public void setNoOfDaysForAverage(String noOfDaysForAverage) {
        this.noOfDaysForAverage = noOfDaysForAverage;
    }

    public String getYearHighDate() {
        return yearHighDate;
    }

    public void setYearHighDate(String yearHighDate) {
        this.yearHighDate = yearHighDate;
    }

    public String getYearLowDate() {
        return yearLowDate;
    }

    public void setYearLowDate(String yearLowDate) {
        this.yearLowDate = yearLowDate;
    }

    public String getTick() {
        return tick;
    }

    public void setTick(String tick) {
        this.tick = tick;
    }

    public String getTotalShareOutstanding() {
        return totalShareOutstanding;
    }

    public void setTotalShareOutstanding(String totalShareOutstanding) {
        this.totalShareOutstanding = totalShareOutstanding;
    }

    public String getMarketCap() {
        return marketCap;
    }

    public void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    public String getYhigh() {
        return yhigh;
    }

    public void setYhigh(String yhigh) {
        this.yhigh = yhigh;
    }

    public String getYlow() {
        return ylow;
    }

    public void setYlow(String ylow) {
        this.ylow = ylow;
    }

    /**
     * Second group of Gson fields. In the parcel, low comes straight after high, and the rest
     * follow in this declared order.
     */
    @SerializedName("low")
    private String low;
    @SerializedName("open")
    private String open;
    @SerializedName("lowCircuitLimit")
    private String lowCircuitLimit;
    @SerializedName("upCircuitLimit")
    private String upCircuitLimit;
    @SerializedName("volume")
    private String volume;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("priceArrow")
    private String priceArrow;
    @SerializedName("close")
    private String close;
    @SerializedName("bidSize")
    private String bidSize;
    @SerializedName("askSize")
    private String askSize;
    @SerializedName("averagePrice")
    private String averagePrice;
    @SerializedName("averageVolume")
    private String averageVolume;
    @SerializedName("exchangeType")
    private String exchangeType;
    @SerializedName("lotSize")
    private String lotSize;
    @SerializedName("deviation")
    private String deviation;
    @SerializedName("actualDeviation")
    private String actualDeviation;
    @SerializedName("noOfDaysForAverage")
    private String noOfDaysForAverage;
    @SerializedName("yearHighDate")
    private String yearHighDate;
    @SerializedName("yearLowDate")
    private String yearLowDate;
    @SerializedName("tick")
    private String tick;
    @SerializedName("totalShareOutstanding")
    private String totalShareOutstanding;
    @SerializedName("marketCap")
    private String marketCap;
    @SerializedName("yhigh")
    private String yhigh;
    @SerializedName("ylow")
    private String ylow;

    /**
     * No-arg constructor for Gson; every field stays null until JSON or a setter fills it.
     */
    public BusinessTickerPojo() {
    }


    /**
     * Rebuilds a ticker by reading 34 strings in exactly the order writeToParcel wrote them.
     * readString returns null for a value written as null, so absent fields survive the round
     * trip.
     */
    public BusinessTickerPojo(Parcel in) {
        tickerId = in.readString();
        ric = in.readString();
        price = in.readString();
        percentChange = in.readString();
        netChange = in.readString();
        bid = in.readString();
        ask = in.readString();
        high = in.readString();
        // Ninth value in the parcel. Read order follows write order, not the order in which the
        // fields are declared.
        low = in.readString();
        open = in.readString();
        lowCircuitLimit = in.readString();
        upCircuitLimit = in.readString();
        volume = in.readString();
        displayName = in.readString();
        date = in.readString();
        time = in.readString();
        priceArrow = in.readString();
        close = in.readString();
        bidSize = in.readString();
        askSize = in.readString();
        averagePrice = in.readString();
        averageVolume = in.readString();
        exchangeType = in.readString();
        lotSize = in.readString();
        deviation = in.readString();
        actualDeviation = in.readString();
        noOfDaysForAverage = in.readString();
        yearHighDate = in.readString();
        yearLowDate = in.readString();
        tick = in.readString();
        totalShareOutstanding = in.readString();
        marketCap = in.readString();
        yhigh = in.readString();
        // Last of the 34 reads. A new field must be read at the end here and written at the end of
        // writeToParcel, or every value after the insertion point lands in the wrong field.
        ylow = in.readString();
    }

    /**
     * BusinessTickerResponsePOJO's createTypedArrayList uses this CREATOR to rebuild each row
     * through the Parcel constructor; newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<BusinessTickerPojo> CREATOR = new Creator<BusinessTickerPojo>() {
        @Override
        public BusinessTickerPojo createFromParcel(Parcel in) {
            return new BusinessTickerPojo(in);
        }

        @Override
        public BusinessTickerPojo[] newArray(int size) {
            return new BusinessTickerPojo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeString in the same sequence the Parcel constructor reads; flags
     * go unused because only strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First value in the parcel, paired with the tickerId read at the top of the Parcel
        // constructor.
        dest.writeString(tickerId);
        dest.writeString(ric);
        dest.writeString(price);
        dest.writeString(percentChange);
        dest.writeString(netChange);
        dest.writeString(bid);
        dest.writeString(ask);
        dest.writeString(high);
        dest.writeString(low);
        dest.writeString(open);
        dest.writeString(lowCircuitLimit);
        dest.writeString(upCircuitLimit);
        dest.writeString(volume);
        dest.writeString(displayName);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(priceArrow);
        dest.writeString(close);
        dest.writeString(bidSize);
        dest.writeString(askSize);
        dest.writeString(averagePrice);
        dest.writeString(averageVolume);
        dest.writeString(exchangeType);
        dest.writeString(lotSize);
        dest.writeString(deviation);
        dest.writeString(actualDeviation);
        dest.writeString(noOfDaysForAverage);
        dest.writeString(yearHighDate);
        dest.writeString(yearLowDate);
        dest.writeString(tick);
        dest.writeString(totalShareOutstanding);
        dest.writeString(marketCap);
        dest.writeString(yhigh);
        // Final write, aligned with the final read of ylow; new fields go after this line and
        // after that read.
        dest.writeString(ylow);
    }
}
