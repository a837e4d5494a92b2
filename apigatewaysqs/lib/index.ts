// An API Gateway REST API that sends, receives and deletes the messages of an encrypted SQS queue.
import * as apigateway from '@aws-cdk/aws-apigateway';
import * as iam from '@aws-cdk/aws-iam';
import * as kms from '@aws-cdk/aws-kms';
import * as sqs from '@aws-cdk/aws-sqs';
import * as cdk from '@aws-cdk/core';
import { buildDeadLetterQueue, buildQueue } from '@aws-solutions-konstruk/core';

/**
 * Properties for the ApiGatewayToSqs construct.
 */
export interface ApiGatewayToSqsProps {
  /** Set to true/false to keep create operation (POST /, SendMessage); off unless true. */
  readonly allowCreateOperation?: boolean;
  /** Set to true/false to keep delete operation (DELETE /message, DeleteMessage); off unless true. */
  readonly allowDeleteOperation?: boolean;
  /** Set to true/false to keep read operation (GET /, ReceiveMessage); on unless false. */
  readonly allowReadOperation?: boolean;
  /** Optional user provided properties for the REST API. */
  readonly apiGatewayProps?: any;
  /** Request Template to attach to the API Gateway create Method. */
  readonly createRequestTemplate?: string;
  /** Set to true/false to keep the DLQ or not. */
  readonly deployDeadLetterQueue?: boolean;
  /** Optional user provided props to override the default props for the CMK. */
  readonly encryptionKeyProps?: any;
  /** Optional user provided Maximum Receive Count for receiving a single msg. */
  readonly maxReceiveCount?: number;
  /** Optional user provided props to override the default props for the SQS Queue. */
  readonly queueProps?: any;
}

export class ApiGatewayToSqs extends cdk.Construct {
  private readonly queue: sqs.Queue;
  private readonly restApi: apigateway.RestApi;

  constructor(scope: cdk.Construct, id: string, props: ApiGatewayToSqsProps) {
    super(scope, id);
    // One key, rotated unless the user's props say otherwise, encrypts both queues.
    const encryptionKey = new kms.Key(this, 'EncryptionKey', { enableKeyRotation: true, ...props.encryptionKeyProps });
    const deadLetterQueue = buildDeadLetterQueue(this, encryptionKey, props.deployDeadLetterQueue, props.maxReceiveCount);
    this.queue = buildQueue(this, 'Queue', { queueProps: props.queueProps, deadLetterQueue, encryptionKey });
    this.restApi = new apigateway.RestApi(this, 'RestApi', props.apiGatewayProps);

    // API Gateway calls SQS with this role, which gets the rights of the methods below.
    const role = new iam.Role(this, 'ApiGatewayRole', {
      assumedBy: new iam.ServicePrincipal('apigateway.amazonaws.com'),
    });
    // Each method posts a form-encoded SQS query request, made by its template, to the queue's URL path.
    const addMethod = (resource: apigateway.IResource, httpMethod: string, template: string) => {
      resource.addMethod(httpMethod, new apigateway.AwsIntegration({
        service: 'sqs',
        path: `${cdk.Aws.ACCOUNT_ID}/${this.queue.queueName}`,
        integrationHttpMethod: 'POST',
        options: {
          credentialsRole: role,
          requestParameters: { 'integration.request.header.Content-Type': "'application/x-www-form-urlencoded'" },
          requestTemplates: { 'application/json': template },
          // The service's 4xx and 5xx answers keep their class; anything else is a 200.
          integrationResponses: [
            { statusCode: '200' },
            { statusCode: '400', selectionPattern: '4\\d{2}' },
            { statusCode: '500', selectionPattern: '5\\d{2}' },
          ],
        },
      }), { methodResponses: [{ statusCode: '200' }, { statusCode: '400' }, { statusCode: '500' }] });
    };

    if (props.allowReadOperation !== false) {
      this.queue.grant(role, 'sqs:ReceiveMessage');
      this.queue.encryptionMasterKey?.grantDecrypt(role);
      addMethod(this.restApi.root, 'GET', 'Action=ReceiveMessage');
    }
    if (props.allowCreateOperation) {
      this.queue.grantSendMessages(role);
      addMethod(this.restApi.root, 'POST',
        props.createRequestTemplate ?? 'Action=SendMessage&MessageBody=$util.urlEncode("$input.body")');
    }
    if (props.allowDeleteOperation) {
      this.queue.grant(role, 'sqs:DeleteMessage');
      addMethod(this.restApi.root.addResource('message'), 'DELETE',
        "Action=DeleteMessage&ReceiptHandle=$util.urlEncode($input.params('receiptHandle'))");
    }
  }

  /** Returns the REST API. */
  public api(): apigateway.RestApi {
    return this.restApi;
  }

  /** Returns the SQS queue. */
  public sqsQueue(): sqs.Queue {
    return this.queue;
  }
}
