/*
 * Describes one super over of a match, mapped by Gson from the annotated keys and carrying its own
 * list of innings. MatchResultPOJO holds it both on its own and in a list. It parcels with the
 * same protocol: seven strings first, then the innings list through InningsDetail.CREATOR.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Superover implements Parcelable {

	@SerializedName("innings")
	private List<InningsDetail> inningsDetails;

	@SerializedName("number")
	private String number;

	@SerializedName("equation")
	private String equation;
	
	@SerializedName("result")
	private String result;
	
	/**
	 * The key is spelled status_Id with a capital I, and Gson matches key names by exact case.
	 */
	@SerializedName("status_Id")
	private String statusId;
	
	@SerializedName("winningteam")
	private String winningteam;

	@SerializedName("winmargin")
	private String winmargin;
	
	@SerializedName("status")
	private String status;
	
	/**
	 * Reads in the writeToParcel order, which differs from declaration order: result, statusId,
	 * winningteam, winmargin, number, equation, status, then innings. Swapping two readString
	 * calls raises no error. The two values simply land in each other's fields.
	 */
	public Superover(Parcel in) {
		result = in.readString();
		statusId = in.readString();
		winningteam = in.readString();
		winmargin = in.readString();
		number = in.readString();
		equation = in.readString();
		status=in.readString();
		inningsDetails=in.createTypedArrayList(InningsDetail.CREATOR);
	}

	/**
	 * Used by Android, and by createTypedArrayList in MatchResultPOJO, to rebuild Superover
	 * instances.
	 */
	public static final Creator<Superover> CREATOR = new Creator<Superover>() {
		@Override
		public Superover createFromParcel(Parcel in) {
			return new Superover(in);
		}

		@Override
		public Superover[] newArray(int size) {
			return new Superover[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getEquation() {
		return equation;
	}

	public List<InningsDetail> getInningsDetails() {
		return inningsDetails;
	}

	public String getNumber() {
		return number;
	}

	public String getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusId() {
		return statusId;
	}

	public String getWinmargin() {
		return winmargin;
	}

	public String getWinningteam() {
		return winningteam;
	}

	public void setEquation(String equation) {
		this.equation = equation;
	}

	public void setInningsDetails(List<InningsDetail> inningsDetails) {
		this.inningsDetails = inningsDetails;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusId(String statusId) {
		this.statusId = statusId;
	}

	public void setWinmargin(String winmargin) {
		this.winmargin = winmargin;
	}

	public void setWinningteam(String winningteam) {
		this.winningteam = winningteam;
	}

	/**
	 * The innings list is written last, after all seven strings, matching the constructor. A null
	 * list is written as a null marker and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(result);
		out.writeString(statusId);
		out.writeString(winningteam);
		out.writeString(winmargin);
		out.writeString(number);
		out.writeString(equation);
		out.writeString(status);
		out.writeTypedList(inningsDetails);
		
	}
}
