/*
 * Result code holder that passes an int code and an optional tag to TimedHolder's constructors;
 * DEFAULT_CODE is zero.
 */
package unnamed;

public class ResultCode extends TimedHolder{

    public final static int DEFAULT_CODE = 0;

    public ResultCode(){
        super();
    }

    public ResultCode(int resultCode){
        super(resultCode);
    }

    public ResultCode(int resultCode, String tag){
        super(resultCode, tag);
    }

}
