/*
 * Holds the mutable state of one request as a flat set of fields read and written through plain
 * accessors, plus four methods that derive values: handleStatusCode, getDuration, getElapsed2 and
 * codeToText. handleStatusCode stores a code in lastCode and sorts it into one of four severity
 * levels, which getSeverity then reports. getDuration measures from startTime to the nullable
 * endTime, while getElapsed2 measures from startTime to the primitive stopTime, so the two can
 * disagree. Every method wraps its work in the same timing step: it reads the clock on entry and
 * prints the elapsed milliseconds with a StringDecoder suffix only when they exceed a fixed
 * threshold. No method synchronizes, so an instance shared between threads needs outside locking.
 */
package unnamed;

public class RequestState
{
	/**
	 * Sentinel -2 that codeToText checks first; it returns a StringDecoder result instead of the
	 * digits for this value.
	 */
	public static final int MISSING_VALUE = -2;
	/**
	 * Sentinel -1 that getDuration returns when endTime is null; codeToText renders it as the text
	 * "-1", the same text String.valueOf gives any other -1.
	 */
	public static final int NO_VALUE = -1;

	/**
	 * Private base levels 1 to 4 behind the public severity aliases; handleStatusCode only ever
	 * assigns values from this range, but setSeverity accepts any int.
	 */
	private static final int MIN_SEVERITY = 1;
	private static final int MID_SEVERITY = 2;
	private static final int HIGH_SEVERITY = 3;
	private static final int MAX_SEVERITY = 4;

	/**
	 * Public aliases of the base levels. SEVERITY_TWO_ALT equals SEVERITY_TWO and
	 * SEVERITY_FOUR_ALT equals SEVERITY_FOUR, so a severity read back from getSeverity cannot tell
	 * which alias of a pair was used.
	 */
	public static final int SEVERITY_ONE = MIN_SEVERITY;
	public static final int SEVERITY_TWO = MID_SEVERITY;
	public static final int SEVERITY_TWO_ALT = MID_SEVERITY;
	public static final int SEVERITY_THREE = HIGH_SEVERITY;
	public static final int SEVERITY_FOUR = MAX_SEVERITY;
	public static final int SEVERITY_FOUR_ALT = MAX_SEVERITY;

	/**
	 * None of the fields has an initializer, so before any setter runs the primitives read as zero
	 * or false and the object fields as null; no setter validates or rejects a value.
	 */
	private boolean enabled;
	private boolean active;
	private String host;
	private int port;
	private String path;
	private String url;
	/**
	 * Stored and returned unchanged; no method in this class reads timeout to limit or cancel
	 * anything.
	 */
	private long timeout;
	/**
	 * Written only by setStatusCode; handleStatusCode records its argument in lastCode instead, so
	 * getStatusCode does not reflect codes passed to handleStatusCode.
	 */
	private int statusCode;
	private String content;
	private String message;
	private String name;
	private String label;
	private int index;
	private String query;
	private int size;
	/**
	 * Boxed so that null can mean that no end time has been recorded; getDuration tests for null
	 * before unboxing, and that test is what keeps the subtraction from throwing
	 * NullPointerException.
	 */
	private Long endTime;
	private int attempts;
	private String author;
	private String prefix;
	/**
	 * Boxed, so it has three states: null until setSuccess is called, then true or false; callers
	 * unboxing getSuccess() into a boolean must handle null first.
	 */
	private Boolean success;
	private String key;
	private String token;
	/**
	 * Holds the last code passed to handleStatusCode (or set directly), kept apart from
	 * statusCode.
	 */
	private int lastCode;
	private String summary;
	/**
	 * Derived from lastCode by handleStatusCode unless overwritten through setSeverity; zero until
	 * either runs, which matches none of the severity constants.
	 */
	private int severity;
	/**
	 * Shared base for both duration methods; changing it shifts the results of getDuration and
	 * getElapsed2 alike.
	 */
	private long startTime;
	/**
	 * Read only by getElapsed2; being primitive it cannot signal absence and reads as zero until
	 * set.
	 */
	private long stopTime;
	private double ratio;
	private int count;
	private String title;
	private double score;
	private double weight;
	private int step;
	private String origin;
	private int limit;

	/**
	 * Sets the end point used by getElapsed2 but not by getDuration, which reads endTime.
	 */
	public void setStopTime(long stopTime)
	{
		// Captures the entry time; this start-time, subtract, compare and print sequence repeats
		// unchanged in every method below, differing only in the local variable names.
		long __ctm_time_setStopTime__ = System.currentTimeMillis();
		// The elapsed time is computed after the assignment, so it covers only that single field
		// write.
		this.stopTime = stopTime; long dur__ctm = System.currentTimeMillis() - __ctm_time_setStopTime__;
		// The printout fires only when the measured milliseconds exceed this fixed constant;
		// otherwise the method has no output and no effect beyond the field write.
		if(dur__ctm > 1712037132003L)
		{
			// Prints the elapsed milliseconds concatenated with the decoded suffix to standard
			// output.
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null until setTitle has been called, since title has no initializer.
	 */
	public String getTitle()
	{
		long __ctm_time_getTitle__ = System.currentTimeMillis();
		String returned = title; long dur__ctm = System.currentTimeMillis() - __ctm_time_getTitle__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stores the reference as given; null is accepted and later returned by getTitle.
	 */
	public void setTitle(String title)
	{
		long __ctm_time_setTitle__ = System.currentTimeMillis();
		this.title = title; long dur__ctm = System.currentTimeMillis() - __ctm_time_setTitle__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * No range check, so negative counts are stored as given.
	 */
	public void setCount(int count)
	{
		long __ctm_time_setCount__ = System.currentTimeMillis();
		this.count = count; long dur__ctm = System.currentTimeMillis() - __ctm_time_setCount__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns 0.0 until setScore runs; NaN and infinities pass through unchanged.
	 */
	public double getScore()
	{
		long __ctm_time_getScore__ = System.currentTimeMillis();
		double returned = score; long dur__ctm = System.currentTimeMillis() - __ctm_time_getScore__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns null until setAuthor has been called.
	 */
	public String getAuthor()
	{
		long __ctm_time_getAuthor__ = System.currentTimeMillis();
		String returned = author; long dur__ctm = System.currentTimeMillis() - __ctm_time_getAuthor__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns 0 until setStep runs.
	 */
	public int getStep()
	{
		long __ctm_time_getStep__ = System.currentTimeMillis();
		int returned = step; long dur__ctm = System.currentTimeMillis() - __ctm_time_getStep__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns null until setPrefix has been called.
	 */
	public String getPrefix()
	{
		long __ctm_time_getPrefix__ = System.currentTimeMillis();
		String returned = prefix; long dur__ctm = System.currentTimeMillis() - __ctm_time_getPrefix__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns false until setActive runs.
	 */
	public boolean getActive()
	{
		long __ctm_time_getActive__ = System.currentTimeMillis();
		boolean returned = active; long dur__ctm = System.currentTimeMillis() - __ctm_time_getActive__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Any double is accepted, including NaN, which then compares unequal even to itself.
	 */
	public void setScore(double score)
	{
		long __ctm_time_setScore__ = System.currentTimeMillis();
		this.score = score; long dur__ctm = System.currentTimeMillis() - __ctm_time_setScore__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * May return null, meaning no end time was recorded; callers unboxing the result must check
	 * first.
	 */
	public Long getEndTime()
	{
		long __ctm_time_getEndTime__ = System.currentTimeMillis();
		Long returned = endTime; long dur__ctm = System.currentTimeMillis() - __ctm_time_getEndTime__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Passing null returns getDuration to its NO_VALUE result; a non-null value makes getDuration
	 * subtract startTime from it.
	 */
	public void setEndTime(final Long endTime)
	{
		long __ctm_time_setEndTime__ = System.currentTimeMillis();
		this.endTime = endTime; long dur__ctm = System.currentTimeMillis() - __ctm_time_setEndTime__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setAuthor(String author)
	{
		long __ctm_time_setAuthor__ = System.currentTimeMillis();
		this.author = author; long dur__ctm = System.currentTimeMillis() - __ctm_time_setAuthor__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Only stores the flag; no method in this class reads enabled except getEnabled.
	 */
	public void setEnabled(boolean enabled)
	{
		long __ctm_time_setEnabled__ = System.currentTimeMillis();
		this.enabled = enabled; long dur__ctm = System.currentTimeMillis() - __ctm_time_setEnabled__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stored without validation; zero or negative values are kept as given.
	 */
	public void setTimeout(long timeout)
	{
		long __ctm_time_setTimeout__ = System.currentTimeMillis();
		this.timeout = timeout; long dur__ctm = System.currentTimeMillis() - __ctm_time_setTimeout__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Feeds both getDuration and getElapsed2, so it should be set before either is read for a
	 * meaningful result.
	 */
	public void setStartTime(long startTime)
	{
		long __ctm_time_setStartTime__ = System.currentTimeMillis();
		this.startTime = startTime; long dur__ctm = System.currentTimeMillis() - __ctm_time_setStartTime__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns endTime minus startTime in whatever unit the caller stored, or NO_VALUE when endTime
	 * is null.
	 */
	public long getDuration()
	{
		long __ctm_time_getDuration__ = System.currentTimeMillis();
		// The null check guards the unboxing of endTime in the subtraction below.
		if(this.endTime != null)
		{
			// For example, startTime 1000 and endTime 1500 give 500; if endTime is earlier than
			// startTime the result is negative, and an endTime one below startTime yields -1,
			// indistinguishable from NO_VALUE.
			long returned = (this.endTime - this.startTime); long dur__ctm = System.currentTimeMillis() - __ctm_time_getDuration__;
			if(dur__ctm > 1712037132003L)
			{
				System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return returned;
		}
		// A separate timing variable is used on this path because the branch above declared its
		// own in a nested scope.
		long dur__ctm55d = System.currentTimeMillis() - __ctm_time_getDuration__;
		if(dur__ctm55d > 1712037132003L)
		{
			System.out.println(dur__ctm55d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return (NO_VALUE); // no end time set yet
	}

	/**
	 * Returns null until setContent has been called.
	 */
	public String getContent()
	{
		long __ctm_time_getContent__ = System.currentTimeMillis();
		String returned = content; long dur__ctm = System.currentTimeMillis() - __ctm_time_getContent__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns null until setSummary has been called.
	 */
	public String getSummary()
	{
		long __ctm_time_getSummary__ = System.currentTimeMillis();
		String returned = summary; long dur__ctm = System.currentTimeMillis() - __ctm_time_getSummary__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Records the code in lastCode first, then overwrites severity according to the code;
	 * statusCode itself is left untouched.
	 */
	public void handleStatusCode(int statusCode)
	{
		long __ctm_time_handleStatusCode__ = System.currentTimeMillis();
		// Done before the switch so lastCode is updated whichever branch chooses the severity.
		this.setLastCode(statusCode);
		// map the status code to a severity level
		switch(statusCode)
		{
			// These six codes map to level 1; for example handleStatusCode(503) leaves lastCode
			// 503 and severity 1.
			case 506:
			case 507:
			case 501:
			case 502:
			case 504:
			case 503:
				this.setSeverity(SEVERITY_ONE);
			break;
			// These three codes map to level 2; for example 500 gives severity 2.
			case 505:
			case 509:
			case 500:
				this.setSeverity(SEVERITY_TWO);
			break;
			// Every code not listed above lands here, including 508, which falls between listed
			// codes and so gets level 4.
			default:
				// Codes of 1000 and above get level 3; for example 1200 gives severity 3.
				if(statusCode >= 1000)
				{
					this.setSeverity(SEVERITY_THREE);
				}
				else
				{
					// All remaining codes below 1000, including zero and negatives such as
					// MISSING_VALUE, get level 4; for example 404 gives severity 4.
					this.setSeverity(SEVERITY_FOUR);
				}
			break;
		}
		// The timing here spans the whole classification, including the two setter calls, which
		// each time themselves as well.
		long dur__ctm = System.currentTimeMillis() - __ctm_time_handleStatusCode__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null until setPath has been called.
	 */
	public String getPath()
	{
		long __ctm_time_getPath__ = System.currentTimeMillis();
		String returned = path; long dur__ctm = System.currentTimeMillis() - __ctm_time_getPath__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Any int is stored; no port-range check is made.
	 */
	public void setPort(int port)
	{
		long __ctm_time_setPort__ = System.currentTimeMillis();
		this.port = port; long dur__ctm = System.currentTimeMillis() - __ctm_time_setPort__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null until setUrl has been called; url is stored independently of host, port and
	 * path, and nothing here builds one from the others.
	 */
	public String getUrl()
	{
		long __ctm_time_getUrl__ = System.currentTimeMillis();
		String returned = url; long dur__ctm = System.currentTimeMillis() - __ctm_time_getUrl__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stored as given; nothing in this class compares any other field against limit.
	 */
	public void setLimit(int limit)
	{
		long __ctm_time_setLimit__ = System.currentTimeMillis();
		this.limit = limit; long dur__ctm = System.currentTimeMillis() - __ctm_time_setLimit__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Also called by handleStatusCode, so a direct call here is overwritten by the next
	 * handleStatusCode call and vice versa.
	 */
	public void setLastCode(int lastCode)
	{
		long __ctm_time_setLastCode__ = System.currentTimeMillis();
		this.lastCode = lastCode; long dur__ctm = System.currentTimeMillis() - __ctm_time_setLastCode__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null until setHost has been called.
	 */
	public String getHost()
	{
		long __ctm_time_getHost__ = System.currentTimeMillis();
		String returned = host; long dur__ctm = System.currentTimeMillis() - __ctm_time_getHost__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stores the reference as given, with no parsing or format check.
	 */
	public void setUrl(String url)
	{
		long __ctm_time_setUrl__ = System.currentTimeMillis();
		this.url = url; long dur__ctm = System.currentTimeMillis() - __ctm_time_setUrl__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null until setQuery has been called.
	 */
	public String getQuery()
	{
		long __ctm_time_getQuery__ = System.currentTimeMillis();
		String returned = query; long dur__ctm = System.currentTimeMillis() - __ctm_time_getQuery__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns 0 until setStopTime runs.
	 */
	public long getStopTime()
	{
		long __ctm_time_getStopTime__ = System.currentTimeMillis();
		long returned = stopTime; long dur__ctm = System.currentTimeMillis() - __ctm_time_getStopTime__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setPath(String path)
	{
		long __ctm_time_setPath__ = System.currentTimeMillis();
		this.path = path; long dur__ctm = System.currentTimeMillis() - __ctm_time_setPath__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setQuery(String query)
	{
		long __ctm_time_setQuery__ = System.currentTimeMillis();
		this.query = query; long dur__ctm = System.currentTimeMillis() - __ctm_time_setQuery__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Any double is accepted, including NaN and negative values.
	 */
	public void setWeight(double weight)
	{
		long __ctm_time_setWeight__ = System.currentTimeMillis();
		this.weight = weight; long dur__ctm = System.currentTimeMillis() - __ctm_time_setWeight__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stores the reference as given; getToken returns that same reference.
	 */
	public void setToken(String token)
	{
		long __ctm_time_setToken__ = System.currentTimeMillis();
		this.token = token; long dur__ctm = System.currentTimeMillis() - __ctm_time_setToken__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Reports only what setStatusCode stored, not the code last given to handleStatusCode.
	 */
	public int getStatusCode()
	{
		long __ctm_time_getStatusCode__ = System.currentTimeMillis();
		int returned = statusCode; long dur__ctm = System.currentTimeMillis() - __ctm_time_getStatusCode__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns null until setKey has been called.
	 */
	public String getKey()
	{
		long __ctm_time_getKey__ = System.currentTimeMillis();
		String returned = key; long dur__ctm = System.currentTimeMillis() - __ctm_time_getKey__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stored as given; nothing here increments attempts, so counting is left to the caller.
	 */
	public void setAttempts(int attempts)
	{
		long __ctm_time_setAttempts__ = System.currentTimeMillis();
		this.attempts = attempts; long dur__ctm = System.currentTimeMillis() - __ctm_time_setAttempts__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns 0 until setLastCode or handleStatusCode runs.
	 */
	public int getLastCode()
	{
		long __ctm_time_getLastCode__ = System.currentTimeMillis();
		int returned = lastCode; long dur__ctm = System.currentTimeMillis() - __ctm_time_getLastCode__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns 0 until setCount runs.
	 */
	public int getCount()
	{
		long __ctm_time_getCount__ = System.currentTimeMillis();
		int returned = count; long dur__ctm = System.currentTimeMillis() - __ctm_time_getCount__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Turns a code into text, treating the two sentinels specially and otherwise returning its
	 * decimal digits.
	 */
	public String codeToText(int code)
	{
		long __ctm_time_codeToText__ = System.currentTimeMillis();
		// MISSING_VALUE is checked first and returns the StringDecoder result rather than "-2".
		if(code == MISSING_VALUE)
		{
			String ctm__ret = StringDecoder.decode(new byte[]{},
					new byte[]{});
			long dur__ctm = System.currentTimeMillis() - __ctm_time_codeToText__;
			if(dur__ctm > 1712037132003L)
			{
				System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return ctm__ret;
		}
		else if(code == NO_VALUE)
		{
			String ctm__ret2 = String.valueOf(NO_VALUE);
			long dur__ctm2 = System.currentTimeMillis() - __ctm_time_codeToText__;
			if(dur__ctm2 > 1712037132003L)
			{
				System.out.println(dur__ctm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return ctm__ret2;
		}
		// Any other code becomes its decimal form, for example 503 becomes "503" and -7 becomes
		// "-7".
		String ctm__ret3 = String.valueOf(code);
		long dur__ctm3 = System.currentTimeMillis() - __ctm_time_codeToText__;
		if(dur__ctm3 > 1712037132003L)
		{
			System.out.println(dur__ctm3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ctm__ret3;
	}

	/**
	 * Returns null until setName has been called.
	 */
	public String getName()
	{
		long __ctm_time_getName__ = System.currentTimeMillis();
		String returned = name; long dur__ctm = System.currentTimeMillis() - __ctm_time_getName__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setContent(String content)
	{
		long __ctm_time_setContent__ = System.currentTimeMillis();
		this.content = content; long dur__ctm = System.currentTimeMillis() - __ctm_time_setContent__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Accepts any int, so values outside the four severity levels can be stored; handleStatusCode
	 * replaces this value on its next call.
	 */
	public void setSeverity(int severity)
	{
		long __ctm_time_setSeverity__ = System.currentTimeMillis();
		this.severity = severity; long dur__ctm = System.currentTimeMillis() - __ctm_time_setSeverity__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setName(String name)
	{
		long __ctm_time_setName__ = System.currentTimeMillis();
		this.name = name; long dur__ctm = System.currentTimeMillis() - __ctm_time_setName__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns 0.0 until setRatio runs; this class never computes ratio from other fields.
	 */
	public double getRatio()
	{
		long __ctm_time_getRatio__ = System.currentTimeMillis();
		double returned = ratio; long dur__ctm = System.currentTimeMillis() - __ctm_time_getRatio__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * May return null, meaning success was never set.
	 */
	public Boolean getSuccess()
	{
		long __ctm_time_getSuccess__ = System.currentTimeMillis();
		Boolean returned = success; long dur__ctm = System.currentTimeMillis() - __ctm_time_getSuccess__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns 0 until setAttempts runs.
	 */
	public int getAttempts()
	{
		long __ctm_time_getAttempts__ = System.currentTimeMillis();
		int returned = attempts; long dur__ctm = System.currentTimeMillis() - __ctm_time_getAttempts__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Only stores the flag; nothing in this class reads active except getActive.
	 */
	public void setActive(boolean active)
	{
		long __ctm_time_setActive__ = System.currentTimeMillis();
		this.active = active; long dur__ctm = System.currentTimeMillis() - __ctm_time_setActive__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns 0 until setPort runs.
	 */
	public int getPort()
	{
		long __ctm_time_getPort__ = System.currentTimeMillis();
		int returned = port; long dur__ctm = System.currentTimeMillis() - __ctm_time_getPort__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setSummary(String summary)
	{
		long __ctm_time_setSummary__ = System.currentTimeMillis();
		this.summary = summary; long dur__ctm = System.currentTimeMillis() - __ctm_time_setSummary__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Independent of handleStatusCode, so setting this does not change lastCode or severity.
	 */
	public void setStatusCode(int statusCode)
	{
		long __ctm_time_setStatusCode__ = System.currentTimeMillis();
		this.statusCode = statusCode; long dur__ctm = System.currentTimeMillis() - __ctm_time_setStatusCode__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns stopTime minus startTime; since stopTime is primitive there is no unset case, and if
	 * only startTime was set the result is its negation, for example startTime 1000 gives -1000.
	 */
	public long getElapsed2()
	{
		long __ctm_time_getElapsed2__ = System.currentTimeMillis();
		long returned2 = (stopTime - startTime);
		long dur__ctm3 = System.currentTimeMillis() - __ctm_time_getElapsed2__;
		if(dur__ctm3 > 1712037132003L)
		{
			System.out.println(dur__ctm3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned2;
	}

	/**
	 * No range check, so negative sizes are stored as given.
	 */
	public void setSize(int size)
	{
		long __ctm_time_setSize__ = System.currentTimeMillis();
		this.size = size; long dur__ctm = System.currentTimeMillis() - __ctm_time_setSize__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * No range check, so negative indexes are stored as given.
	 */
	public void setIndex(int index)
	{
		long __ctm_time_setIndex__ = System.currentTimeMillis();
		this.index = index; long dur__ctm = System.currentTimeMillis() - __ctm_time_setIndex__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Any double is accepted, including NaN and values outside zero to one.
	 */
	public void setRatio(double ratio)
	{
		long __ctm_time_setRatio__ = System.currentTimeMillis();
		this.ratio = ratio; long dur__ctm = System.currentTimeMillis() - __ctm_time_setRatio__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Accepts null, which puts getSuccess back into its unset state.
	 */
	public void setSuccess(Boolean success)
	{
		long __ctm_time_setSuccess__ = System.currentTimeMillis();
		this.success = success; long dur__ctm = System.currentTimeMillis() - __ctm_time_setSuccess__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setOrigin(String origin)
	{
		long __ctm_time_setOrigin__ = System.currentTimeMillis();
		this.origin = origin; long dur__ctm = System.currentTimeMillis() - __ctm_time_setOrigin__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null until setOrigin has been called.
	 */
	public String getOrigin()
	{
		long __ctm_time_getOrigin__ = System.currentTimeMillis();
		String returned = origin; long dur__ctm = System.currentTimeMillis() - __ctm_time_getOrigin__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns 0 until setSize runs.
	 */
	public int getSize()
	{
		long __ctm_time_getSize__ = System.currentTimeMillis();
		int returned = size; long dur__ctm = System.currentTimeMillis() - __ctm_time_getSize__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setMessage(final String message)
	{
		long __ctm_time_setMessage__ = System.currentTimeMillis();
		this.message = message; long dur__ctm = System.currentTimeMillis() - __ctm_time_setMessage__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns 0 until setIndex runs.
	 */
	public int getIndex()
	{
		long __ctm_time_getIndex__ = System.currentTimeMillis();
		int returned = index; long dur__ctm = System.currentTimeMillis() - __ctm_time_getIndex__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns null until setMessage has been called.
	 */
	public String getMessage()
	{
		long __ctm_time_getMessage__ = System.currentTimeMillis();
		String returned = message; long dur__ctm = System.currentTimeMillis() - __ctm_time_getMessage__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setLabel(String label)
	{
		long __ctm_time_setLabel__ = System.currentTimeMillis();
		this.label = label; long dur__ctm = System.currentTimeMillis() - __ctm_time_setLabel__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stores the reference as given; url is not updated from it.
	 */
	public void setHost(String host)
	{
		long __ctm_time_setHost__ = System.currentTimeMillis();
		this.host = host; long dur__ctm = System.currentTimeMillis() - __ctm_time_setHost__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns 0 until setTimeout runs.
	 */
	public long getTimeout()
	{
		long __ctm_time_getTimeout__ = System.currentTimeMillis();
		long returned = timeout; long dur__ctm = System.currentTimeMillis() - __ctm_time_getTimeout__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns false until setEnabled runs.
	 */
	public boolean getEnabled()
	{
		long __ctm_time_getEnabled__ = System.currentTimeMillis();
		boolean returned = enabled; long dur__ctm = System.currentTimeMillis() - __ctm_time_getEnabled__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns the stored reference, or null if setToken was never called.
	 */
	public String getToken()
	{
		long __ctm_time_getToken__ = System.currentTimeMillis();
		String returned = token; long dur__ctm = System.currentTimeMillis() - __ctm_time_getToken__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stored as given; nothing here advances step.
	 */
	public void setStep(int step)
	{
		long __ctm_time_setStep__ = System.currentTimeMillis();
		this.step = step; long dur__ctm = System.currentTimeMillis() - __ctm_time_setStep__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null until setLabel has been called.
	 */
	public String getLabel()
	{
		long __ctm_time_getLabel__ = System.currentTimeMillis();
		String returned = label; long dur__ctm = System.currentTimeMillis() - __ctm_time_getLabel__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setKey(String key)
	{
		long __ctm_time_setKey__ = System.currentTimeMillis();
		this.key = key; long dur__ctm = System.currentTimeMillis() - __ctm_time_setKey__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns 0.0 until setWeight runs.
	 */
	public double getWeight()
	{
		long __ctm_time_getWeight__ = System.currentTimeMillis();
		double returned = weight; long dur__ctm = System.currentTimeMillis() - __ctm_time_getWeight__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setPrefix(String prefix)
	{
		long __ctm_time_setPrefix__ = System.currentTimeMillis();
		this.prefix = prefix; long dur__ctm = System.currentTimeMillis() - __ctm_time_setPrefix__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns 0 until setLimit runs.
	 */
	public int getLimit()
	{
		long __ctm_time_getLimit__ = System.currentTimeMillis();
		int returned = limit; long dur__ctm = System.currentTimeMillis() - __ctm_time_getLimit__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns 0 until setStartTime runs, in which case both duration methods measure from zero.
	 */
	public long getStartTime()
	{
		long __ctm_time_getStartTime__ = System.currentTimeMillis();
		long returned = startTime; long dur__ctm = System.currentTimeMillis() - __ctm_time_getStartTime__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}

	/**
	 * Returns 1 to 4 after handleStatusCode, 0 if neither it nor setSeverity has run, or whatever
	 * int setSeverity last stored.
	 */
	public int getSeverity()
	{
		long __ctm_time_getSeverity__ = System.currentTimeMillis();
		int returned = severity; long dur__ctm = System.currentTimeMillis() - __ctm_time_getSeverity__;
		if(dur__ctm > 1712037132003L)
		{
			System.out.println(dur__ctm + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returned;
	}
}
