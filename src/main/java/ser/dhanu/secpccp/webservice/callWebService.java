/*
 * Client for a SOAP web service. Each public method builds one request named after a remote
 * operation, fills in its parameters, wraps it in a SOAP 1.1 envelope, posts it over HTTP to
 * SOAP_ADDRESS and returns the reply as a string. The methods share no mutable state, because each
 * call creates its own request, envelope and transport. Errors from the network call are not
 * thrown: the exception's toString text is returned in place of a reply, so callers must inspect
 * the string to tell success from failure. Some methods take user and location context from
 * EVMApp.getSession() instead of from arguments.
 */
package ser.dhanu.secpccp.webservice;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import ser.dhanu.secpccp.EVMApp;

public class callWebService {
    /**
     * SOAP_ACTION is the namespace of every request element. The SOAPAction header is
     * WSDL_TARGET_NAMESPACE with the operation name appended, so both must match what the service
     * declares.
     */
    public final String SOAP_ACTION = "http://tempuri.org/";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    /**
     * The endpoint can be overridden through the JVM system property secpccp.soap.address.
     * Otherwise the built-in default is used. The value is read once per instance, when the object
     * is created.
     */
    public final String SOAP_ADDRESS = System.getProperty("secpccp.soap.address", "https://election-service.example/webservice/Pan2025P1.asmx");

    /**
     * Calls checkUpdatesXML with the app name fixed as PCCP and returns the reply text unparsed.
     */
    public String CheckUpdate() {
        Object strResult = null;
        SoapObject Request = new SoapObject(SOAP_ACTION, "checkUpdatesXML");
        Request.addProperty("AppName", "PCCP");
        SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Setting ksoap2's dotNet flag makes the envelope serialize in the form that ASP.NET
        // services expect.
        sse.dotNet = true;
        sse.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);
        try {
            transport.call(WSDL_TARGET_NAMESPACE + "checkUpdatesXML", sse);
            // The response object is converted to text by toString at the return.
            strResult = sse.getResponse();
        } catch (Exception e) {
            // Any failure, including timeouts and SOAP faults, becomes its exception text and is
            // returned as if it were the reply.
            strResult = e.toString();
        }
        return strResult.toString();
    }

    /**
     * UserID and Password go out as plain body properties. Deciding what the returned string means
     * is left to the caller.
     */
    public String LoginAuthentication(String UserID, String Password) {
        Object strResult = null;
        SoapObject Request = new SoapObject(SOAP_ACTION, "LoginSECPCCP");
        Request.addProperty("UserID", UserID);
        Request.addProperty("Password", Password);
        SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        sse.dotNet = true;
        sse.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);
        try {
            transport.call(WSDL_TARGET_NAMESPACE + "LoginSECPCCP", sse);
            strResult = sse.getResponse();
        } catch (Exception e) {
            strResult = e.toString();
        }
        return strResult.toString();
    }

    /**
     * Sends one record: location keys, booth, team and coordinates, then five values (CU1, BU1,
     * BU2, BU3, CU2) for each of six groups, which makes thirty, plus ActionDate, UserID and
     * DeviceID. Properties go out in insertion order, which differs from the parameter order, for
     * example team comes after booth.
     */
    public String InsertEVMEntry(String dist_no, String block_no, String panchayat_no, String ward_no, String team, String booth_no, String aux_booth_no,
                                 String lat, String lng, String CU1ForSadasya, String BU1ForSadasya, String BU2ForSadasya, String BU3ForSadasya,
                                 String CU2ForSadasya, String CU1Forpanch, String BU1Forpanch, String BU2Forpanch, String BU3Forpanch, String CU2Forpanch,
                                 String CU1ForSarpanch, String BU1ForSarpanch, String BU2ForSarpanch, String BU3ForSarpanch, String CU2ForSarpanch,
                                 String CU1ForMukhiya, String BU1ForMukhiya, String BU2ForMukhiya, String BU3ForMukhiya, String CU2ForMukhiya,
                                 String CU1ForPanchayatSamiti, String BU1ForPanchayatSamiti, String BU2ForPanchayatSamiti, String BU3ForPanchayatSamiti, String CU2ForPanchayatSamiti,
                                 String CU1ForJilaParisad, String BU1ForJilaParisad, String BU2ForJilaParisad, String BU3ForJilaParisad, String CU2ForJilaParisad,
                                 String UserID, String DeviceID, String ActionDate) {
        Object strResult = null;
        SoapObject Request = new SoapObject(SOAP_ACTION, "InsertEVMEntry");
        Request.addProperty("dist_no", dist_no);
        Request.addProperty("block_no", block_no);
        Request.addProperty("panchayat_no", panchayat_no);
        Request.addProperty("ward_no", ward_no);
        // aux_booth_no must not be null. isEmpty would throw outside the try, so that exception
        // reaches the caller instead of coming back as text.
        if (aux_booth_no.isEmpty()){
            Request.addProperty("booth_no", booth_no);
        }else{
            // The auxiliary part is removed from the booth label before sending. For example,
            // booth "15 A" with aux "A" becomes "15 " and then "15" after trim. replace removes
            // every occurrence, including any inside the number itself.
            Request.addProperty("booth_no", booth_no.replace(aux_booth_no,"").trim());
        }
        Request.addProperty("aux_booth_no", aux_booth_no);
        Request.addProperty("team", team);
        Request.addProperty("lat", lat);
        Request.addProperty("lng", lng);

        Request.addProperty("CU1ForSadasya", CU1ForSadasya);
        Request.addProperty("BU1ForSadasya", BU1ForSadasya);
        Request.addProperty("BU2ForSadasya", BU2ForSadasya);
        Request.addProperty("BU3ForSadasya", BU3ForSadasya);
        Request.addProperty("CU2ForSadasya", CU2ForSadasya);

        Request.addProperty("CU1Forpanch", CU1Forpanch);
        Request.addProperty("BU1Forpanch", BU1Forpanch);
        Request.addProperty("BU2Forpanch", BU2Forpanch);
        Request.addProperty("BU3Forpanch", BU3Forpanch);
        Request.addProperty("CU2Forpanch", CU2Forpanch);

        Request.addProperty("CU1ForSarpanch", CU1ForSarpanch);
        Request.addProperty("BU1ForSarpanch", BU1ForSarpanch);
        Request.addProperty("BU2ForSarpanch", BU2ForSarpanch);
        Request.addProperty("BU3ForSarpanch", BU3ForSarpanch);
        Request.addProperty("CU2ForSarpanch", CU2ForSarpanch);

        Request.addProperty("CU1ForMukhiya", CU1ForMukhiya);
        Request.addProperty("BU1ForMukhiya", BU1ForMukhiya);
        Request.addProperty("BU2ForMukhiya", BU2ForMukhiya);
        Request.addProperty("BU3ForMukhiya", BU3ForMukhiya);
        Request.addProperty("CU2ForMukhiya", CU2ForMukhiya);

        Request.addProperty("CU1ForPanchayatSamiti", CU1ForPanchayatSamiti);
        Request.addProperty("BU1ForPanchayatSamiti", BU1ForPanchayatSamiti);
        Request.addProperty("BU2ForPanchayatSamiti", BU2ForPanchayatSamiti);
        Request.addProperty("BU3ForPanchayatSamiti", BU3ForPanchayatSamiti);
        Request.addProperty("CU2ForPanchayatSamiti", CU2ForPanchayatSamiti);

        Request.addProperty("CU1ForJilaParisad", CU1ForJilaParisad);
        Request.addProperty("BU1ForJilaParisad", BU1ForJilaParisad);
        Request.addProperty("BU2ForJilaParisad", BU2ForJilaParisad);
        Request.addProperty("BU3ForJilaParisad", BU3ForJilaParisad);
        Request.addProperty("CU2ForJilaParisad", CU2ForJilaParisad);

        Request.addProperty("ActionDate", ActionDate);
        Request.addProperty("UserID", UserID);
        Request.addProperty("DeviceID", DeviceID);
        SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        sse.dotNet = true;
        sse.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);
        try {
            transport.call(WSDL_TARGET_NAMESPACE + "InsertEVMEntry", sse);
            strResult = sse.getResponse();
        } catch (Exception e) {
            strResult = e.toString();
        }
        return strResult.toString();
    }

    /**
     * Uses the same identification properties and the same booth stripping as InsertEVMEntry, then
     * adds a status, remarks and an action date.
     */
    public String InsertEVMStatus(String dist_no, String block_no, String panchayat_no, String ward_no, String team, String booth_no,String aux_booth_no,
                                  String lat, String lng, String status, String remarks, String UserID, String DeviceID, String ActionDate) {
        Object strResult = null;
        SoapObject Request = new SoapObject(SOAP_ACTION, "InsertEVMStatus");
        Request.addProperty("dist_no", dist_no);
        Request.addProperty("block_no", block_no);
        Request.addProperty("panchayat_no", panchayat_no);
        Request.addProperty("ward_no", ward_no);
        // The same non-null rule for aux_booth_no applies here as in InsertEVMEntry.
        if (aux_booth_no.isEmpty()){
            Request.addProperty("booth_no", booth_no);
        }else{
            Request.addProperty("booth_no", booth_no.replace(aux_booth_no,"").trim());
        }
        Request.addProperty("aux_booth_no", aux_booth_no);
        Request.addProperty("team", team);
        Request.addProperty("lat", lat);
        Request.addProperty("lng", lng);
        // The status parameter goes out under the property name evm_status.
        Request.addProperty("evm_status", status);
        Request.addProperty("remarks", remarks);
        Request.addProperty("ActionDate", ActionDate);
        Request.addProperty("UserID", UserID);
        Request.addProperty("DeviceID", DeviceID);
        SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        sse.dotNet = true;
        sse.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);
        try {
            transport.call(WSDL_TARGET_NAMESPACE + "InsertEVMStatus", sse);
            strResult = sse.getResponse();
        } catch (Exception e) {
            strResult = e.toString();
        }
        return strResult.toString();
    }

    /**
     * District, block, panchayat, ward, team, booth, aux booth and user are read from the session
     * at call time. Only the coordinates and DeviceID come from arguments. These property names
     * use PascalCase (DistNo, BoothNo), unlike the snake_case names in the EVM methods. The booth
     * is sent as stored, without the auxiliary stripping that the other methods apply.
     */
    public String InsertPCCPLatLng(String Lat, String Lng, String DeviceID) {
        Object strResult = null;
        SoapObject Request = new SoapObject(SOAP_ACTION, "InsertPCCPLatLng");
        // getSession() is called once per property, so each value is whatever the session holds at
        // that moment.
        Request.addProperty("DistNo", EVMApp.getSession().getDist());
        Request.addProperty("BlockNo", EVMApp.getSession().getBlock());
        Request.addProperty("PanchayatNo", EVMApp.getSession().getPanchayat());
        Request.addProperty("WardNo", EVMApp.getSession().getWard());
        Request.addProperty("team", EVMApp.getSession().getTeam());
        Request.addProperty("BoothNo", EVMApp.getSession().getBooth());
        Request.addProperty("AuxBoothNo", EVMApp.getSession().getAuxBooth());
        Request.addProperty("UserID", EVMApp.getSession().getUserID());
        Request.addProperty("DeviceID", DeviceID);
        Request.addProperty("Lat", Lat);
        Request.addProperty("Lng", Lng);
        SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        sse.dotNet = true;
        sse.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);
        try {
            transport.call(WSDL_TARGET_NAMESPACE + "InsertPCCPLatLng", sse);
            strResult = sse.getResponse();
        } catch (Exception e) {
            strResult = e.toString();
        }
        return strResult.toString();
    }

    /**
     * Mixes sources: the location keys, team and UserID come from the session, while the booth,
     * name, mobile number and device come from arguments.
     */
    public String InsertPCCPDetails(String Booth, String AuxBooth, String Name, String MobileNo, String DeviceID) {
        Object strResult = null;
        SoapObject Request = new SoapObject(SOAP_ACTION, "InsertPCCPDetails");
        Request.addProperty("DistNo", EVMApp.getSession().getDist());
        Request.addProperty("BlockNo", EVMApp.getSession().getBlock());
        Request.addProperty("PanchayatNo", EVMApp.getSession().getPanchayat());
        Request.addProperty("WardNo", EVMApp.getSession().getWard());
        Request.addProperty("team", EVMApp.getSession().getTeam());
        // AuxBooth must not be null for the same reason as in InsertEVMEntry. A non-empty value is
        // removed from Booth before sending.
        if (AuxBooth.isEmpty()) {
            Request.addProperty("BoothNo", Booth);
        } else {
            Request.addProperty("BoothNo", Booth.replace(AuxBooth, "").trim());
        }
        // AuxBoothNo is still sent on its own, so the service receives the stripped booth and its
        // auxiliary part separately.
        Request.addProperty("AuxBoothNo", AuxBooth);
        Request.addProperty("UserID", EVMApp.getSession().getUserID());
        Request.addProperty("DeviceID", DeviceID);
        Request.addProperty("Name", Name);
        Request.addProperty("MobileNo", MobileNo);
        SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        sse.dotNet = true;
        sse.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);
        try {
            transport.call(WSDL_TARGET_NAMESPACE + "InsertPCCPDetails", sse);
            strResult = sse.getResponse();
        } catch (Exception e) {
            strResult = e.toString();
        }
        return strResult.toString();
    }

}
